/*
 * Binds each label's text in the horizontal label strip and styles it by its isSelected flag,
 * which the hosting fragments toggle before notifying the changed rows.
 */
package com.pelnonor.home.innerhome

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.Label
import com.pelnonor.home.R

class LabelAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_label,ArrayList()) {

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        // Items are stored as Any, so each is cast to Label; a null item binds nothing.
        val label = item as Label? ?: return
        holder?.let { vh ->
            vh.setText(R.id.tvTitle, label.value)
            // Both branches set text color and background, so a recycled row never keeps the other
            // state's look.
            if (label.isSelected) {
                vh.setTextColor(R.id.tvTitle, ContextCompat.getColor(vh.itemView.context,R.color.startColor))
                vh.setBackgroundRes(R.id.tvTitle, R.drawable.shape_ff56b7_16)
            } else {
                vh.setTextColor(R.id.tvTitle, ContextCompat.getColor(vh.itemView.context,R.color._828C9D))
                vh.setBackgroundRes(R.id.tvTitle, R.drawable.shape_6000000_16)
            }
        }
    }
}
