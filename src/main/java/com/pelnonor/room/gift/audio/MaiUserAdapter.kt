/*
 * Binds MaiUserInfo rows. Each row loads the avatar image and shows a marker view when the item is
 * selected. When head_special is set, the row shows an SVGA frame decoded from that URL through
 * decodeForRow with a MaiSvgaCallback; otherwise that view is hidden.
 */
package com.pelnonor.room.gift.audio

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.pelnonor.baseswago.model.live.audio.MaiUserInfo
import com.pelnonor.room.R
import imageloader.ImageLoader
import com.opensource.svgaplayer.SVGAParser
import com.pelnonor.room.adapter.decodeForRow
import java.net.URL
import java.util.ArrayList

class MaiUserAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(
    R.layout.item_mai_user, ArrayList()
) {
    /**
     * SVGAParser is built lazily from mContext, once per adapter, and only when some row first has a
     * non-empty head_special.
     */
    private val svgaParserLazy: Lazy<SVGAParser> = lazy {
        SVGAParser(mContext)
    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The nullable cast accepts null but throws ClassCastException for a non-null item of any
        // other type.
        val data: MaiUserInfo? = item as MaiUserInfo?
        if (helper != null && data != null) {
            ImageLoader.loadImage(
                helper.itemView.findViewById(R.id.ivAvatar),
                mContext,
                data.user_head_img_url
            )
            val svgaAvatar = helper.itemView.findViewById<SVGAImageView>(R.id.svgAvatar)
            val ivChoose = helper.itemView.findViewById<View>(R.id.view)
            ivChoose.visibility = if (data.selected) View.VISIBLE else View.GONE
            // head_special must be a well-formed URL string here, because URL() throws
            // MalformedURLException otherwise.
            if (!TextUtils.isEmpty(data.head_special)) {
                svgaAvatar.visibility = View.VISIBLE
                svgaParserLazy.value.decodeForRow(
                    URL(data.head_special), svgaAvatar, MaiSvgaCallback(svgaAvatar)
                )
            } else {
                // Clearing the tag keeps a recycled view from carrying over a tag that an earlier
                // row left on it.
                svgaAvatar.tag = null
                // INVISIBLE, unlike GONE, keeps the view's space in the layout.
                svgaAvatar.visibility = View.INVISIBLE
            }

        }
    }
}
