/*
 * Binds store products into item_store rows; the storeType passed to the constructor applies to
 * every row. For type 1, a row shows the coin price and marks status 1 or 2 as owned. For type 2,
 * it shows the remaining time and a "using" label when status is 1. Every row gets the name and an
 * image loaded from product_url.
 */
package com.pelnonor.user.store

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.mine.StoreItemBean
import com.pelnonor.user.R
import imageloader.ImageLoader

class StoreItemAdapter(private val storeType: Int) : BaseQuickAdapter<StoreItemBean,BaseViewHolder>(R.layout.item_store, mutableListOf()) {

    public override fun convert(holder: BaseViewHolder?, any: StoreItemBean?) {
        // A null holder or item leaves the row unchanged.
        val item = any as StoreItemBean?
        if (holder != null) {
            // Both fields stay hidden for a type other than 1 or 2.
            holder.setVisible(R.id.tv_coin, storeType == 1)
            holder.setVisible(R.id.tv_time, storeType == 2)
            item?.let {
                if (storeType == 1) {
                    // Statuses 1 and 2 show the same owned label; any other status hides it.
                    when (it.product_status) {
                        1 -> {
                            // Purchased
                            holder.setVisible(R.id.tvUsing, true)
                            holder.setText(R.id.tvUsing, R.string.already_owned)
                        }
                        2 -> {
                            holder.setVisible(R.id.tvUsing, true)
                            holder.setText(R.id.tvUsing, R.string.already_owned)
                        }
                        else -> {
                            // Not purchased
                            holder.setVisible(R.id.tvUsing, false)
                        }
                    }
                }else if (storeType == 2){
                    // Visibility is set on every bind, so a recycled row never keeps a stale
                    // label.
                    holder.setText(R.id.tvUsing, R.string.using)
                    holder.setVisible(R.id.tvUsing, it.product_status == 1)
                }
                holder.setText(R.id.tv_name, it.product_name)
                if (storeType == 1) {
                    holder.setText(R.id.tv_coin, it.product_coin.toString())
                }else if (storeType == 2){
                    // An expire_at of 0 means no limit; a value of 30 renders as "30days", with no
                    // space.
                    holder.setText(R.id.tv_time,if (it.expire_at == 0L) "Unlimited time" else  "${it.expire_at}days")
                }
                val svgImageView: ImageView = holder.itemView.findViewById(R.id.iv_svg)
                // A null product_url is passed as an empty string rather than skipping the load.
                ImageLoader.loadImage(svgImageView,mContext,it.product_url ?: "")
            }
        }
    }

}
