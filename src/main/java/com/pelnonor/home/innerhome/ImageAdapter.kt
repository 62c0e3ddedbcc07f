package com.pelnonor.home.innerhome

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.model.home.BannerModel
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader

/**
 * Banner pages of the hot list header: each item is a BannerModel shown as its rotation image.
 */
class ImageAdapter(imageList: List<Any>) : BannerAdapter<Any, ImageAdapter.ImageHolder>(imageList) {

    init {
        // The pages are the caller's list itself (the library keeps a copy), so refilling it and notifying shows them.
        mDatas = imageList
    }

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Any, position: Int, size: Int) {
        ImageLoader.loadImage(holder.imageView, holder.imageView.context, (data as BannerModel).rotation_img_url)
    }
}
