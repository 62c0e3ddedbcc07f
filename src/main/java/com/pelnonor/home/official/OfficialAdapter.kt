/*
 * Binds each official message's title, content and time strings into an item_official row, for a
 * list adapter that starts empty.
 */
package com.pelnonor.home.official

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.BoldTextView
import com.pelnonor.baseswago.cusview.MediumTextView
import com.pelnonor.baseswago.model.home.OfficialMsgModel
import com.pelnonor.home.R
import java.util.ArrayList

class OfficialAdapter :
    BaseQuickAdapter<OfficialMsgModel.ListBean, BaseViewHolder>(R.layout.item_official, ArrayList()) {
    /**
     * Values are assigned as given with no formatting, so message_time appears exactly as
     * received.
     */
    override fun convert(helper: BaseViewHolder, item: OfficialMsgModel.ListBean) {
        helper.itemView.findViewById<BoldTextView>(R.id.tvTitle).text = item.message_title
        helper.itemView.findViewById<MediumTextView>(R.id.tvContent).text = item.message_content
        helper.itemView.findViewById<MediumTextView>(R.id.tvDate).text = item.message_time
    }
}
