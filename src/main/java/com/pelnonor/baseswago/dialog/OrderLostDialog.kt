/*
 * Shows a dialog with an order id worked into R.string.consume_order and hands its confirm click
 * back to the caller through onConfirm. Create it with newInstance so the id travels in the
 * arguments Bundle, which initView reads back.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.DialogOrderLostBinding
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * 支付丢单弹窗
 */
class OrderLostDialog : BaseXDFragment<DialogOrderLostBinding>() {

    companion object {
        fun newInstance(orderId: String): OrderLostDialog {
            val fragment = OrderLostDialog()
            val args = Bundle()
            args.putString("orderId", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    private var orderId: String = ""
    /**
     * Set by the caller before the click happens; while it is null the button does nothing.
     */
    var onConfirm: (() -> Unit)? = null
    override fun initView() {
        // 获取参数
        arguments?.let { args ->
            orderId = args.getString("orderId", "")
            // An empty or missing id leaves tvContent with whatever text the layout sets.
            if (orderId.isNotEmpty()) {
                val contentText = String.format(
                    AppContext.getContext().resources.getString(R.string.consume_order),
                    orderId
                )
                binding.tvContent.text = contentText
            }
        }
        
        // The click only invokes onConfirm; the dialog does not dismiss itself here.
        binding.tvConsume.setOnClickListener(object: NoDoubleClickListener() {
            override fun onClick() {
                onConfirm?.invoke()
            }
        })
    }

    override fun initData() {
       
    }

}
