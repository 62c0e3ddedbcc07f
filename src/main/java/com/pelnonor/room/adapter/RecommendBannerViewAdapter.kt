/*
 * Feeds a banner carousel of recommended games. Each page is a full-size, center-cropped image
 * with rounded corners, built in code, and binding loads the game's icon into it.
 */
package com.pelnonor.room.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.pelnonor.baseswago.model.live.game.GameModel
import com.youth.banner.adapter.BannerAdapter
import imageloader.loadImage

/**
 * 轮播图适配器
 */
class RecommendBannerViewAdapter(bannerList: List<GameModel>) :
    BannerAdapter<GameModel, RecommendBannerViewAdapter.BannerViewHolder>(bannerList) {

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)


    /**
     * The banner library's signature makes the holder nullable, and a null one is skipped.
     */
    override fun onBindView(
        holder: BannerViewHolder?,
        data: GameModel,
        position: Int,
        size: Int
    ) {
        holder?.let {
            // A null icon URL clears the image a reused page already had, and Glide drops the
            // page's earlier load.
            it.imageView.loadImage(it.imageView.context, data.game_icon_url)
        }

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // ShapeableImageView lets the shape model below round the corners, while the holder only
        // needs it as an ImageView.
        val imageView = ShapeableImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The 30f corner size is an absolute pixel value applied to all four corners.
        imageView.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(30f)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }


}
