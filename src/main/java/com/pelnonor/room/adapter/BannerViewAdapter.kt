/*
 * Feeds a banner carousel of room banners. Each page is a full-size, center-cropped ImageView
 * built in code, and binding loads the banner's rotation image into it.
 */
package com.pelnonor.room.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.baseswago.model.live.RoomConfig
import com.youth.banner.adapter.BannerAdapter
import imageloader.loadImage

/**
 * 轮播图适配器
 */
class BannerViewAdapter(bannerList: List<RoomConfig.BannersBean>) :
    BannerAdapter<RoomConfig.BannersBean, BannerViewAdapter.BannerViewHolder>(bannerList) {

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)


    override fun onBindView(
        holder: BannerViewHolder?,
        data: RoomConfig.BannersBean,
        position: Int,
        size: Int
    ) {
        /**
         * The banner library passes a nullable holder, and a null one binds nothing.
         */
        holder?.let {
            it.imageView.loadImage(
                it.imageView.context,
                data.rotation_img_url
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // CENTER_CROP fills the page and trims the overflow while keeping the image's aspect
        // ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }


}
