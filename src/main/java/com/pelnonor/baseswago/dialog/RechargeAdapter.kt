/*
 * Binds each PayModel to an item_recharge row, showing its coin count and price and choosing the
 * highlighted background when isSelected is set. Selection state lives on the model, so the owner
 * flips isSelected and notifies the row to redraw.
 */
package com.pelnonor.baseswago.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.model.pay.PayModel

/**
 * 充值金币列表适配器（直接使用PayModel）
 */
class RechargeAdapter : BaseQuickAdapter<PayModel, BaseViewHolder>(
    R.layout.item_recharge,
    ArrayList()
) {

    override fun convert(holder: BaseViewHolder, item: PayModel) {
        holder.setText(R.id.tvCoin, item.product_coins)
        holder.setText(R.id.tvMoney, item.product_price)

        if (item.isSelected) {
            holder.setBackgroundRes(R.id.fl, R.drawable.shape_ff56b7_12)
        } else {
            holder.setBackgroundRes(R.id.fl, R.drawable.shape_f1f4f8_12)
        }
    }
}
