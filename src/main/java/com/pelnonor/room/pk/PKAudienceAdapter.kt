/*
 * Binds the PK seat list to avatar rows and puts a rank icon on the first three positions. Row 0
 * shows either the first-place icon or the MVP icon, as set by mvpShown.
 */
package com.pelnonor.room.pk

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.live.pk.PKSeat
import com.pelnonor.room.R
import imageloader.ImageLoader
import java.util.ArrayList

class PKAudienceAdapter : BaseQuickAdapter<PKSeat?, BaseViewHolder>(
    R.layout.item_pk_seat,
    ArrayList()
) {
    /**
     * Read only when row 0 is bound.
     */
    private var mvpShown = false

    /**
     * Rebinds only row 0 so it can switch to the MVP icon; with an empty list, nothing changes.
     */
    fun showMvpBadge() {
        if (data.size > 0) {
            mvpShown = true
            notifyItemChanged(0)
        }
    }

    /**
     * Sends no notify, so row 0 goes back to the first-place icon only the next time it is bound.
     */
    fun hideMvpBadge() {
        mvpShown = false
    }

    override fun convert(holder: BaseViewHolder, item: PKSeat?) {
        item ?: return

        val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.ivAvatar)
        ImageLoader.loadImage(ivAvatar, holder.itemView.context, item.userAvatar)
        // Rows past the third clear the icon, because holders are recycled and could still show a
        // rank image from an earlier row.
        when (holder.layoutPosition) {
            0 -> {
                if (mvpShown) {
                    holder.setImageResource(R.id.ivPosition, R.mipmap.icon_pk_mvp)
                } else {
                    holder.setImageResource(R.id.ivPosition, R.mipmap.first)
                }
            }
            1 -> {
                holder.setImageResource(R.id.ivPosition, R.mipmap.second)
            }
            2 -> {
                holder.setImageResource(R.id.ivPosition, R.mipmap.third)
            }
            else -> {
                holder.itemView.findViewById<ImageView>(R.id.ivPosition).setImageDrawable(null)
            }
        }
    }
}
