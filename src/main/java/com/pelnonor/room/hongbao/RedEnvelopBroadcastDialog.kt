/*
 * Shows a centered confirmation dialog with no dim, built from the senderName, senderAvatar,
 * anchorId and anchorName arguments. initView loads the sender's avatar and name and formats a
 * description that names the anchor. Confirm passes anchorId to clickListener and then dismisses.
 * Cancel only dismisses. Both buttons use NoDoubleClickListener.
 */
package com.pelnonor.room.hongbao

import android.view.Gravity
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogRedEnvelopeBroadcastBinding
import imageloader.loadImage

class RedEnvelopBroadcastDialog : BaseXDFragment<DialogRedEnvelopeBroadcastBinding>() {
    /**
     * 点击确认后回调主播 id
     */
    var clickListener: ((String) -> Unit)? = null

    override fun initView() {
        arguments?.apply {
            val senderName = getString("senderName", "")
            val senderAvatar = getString("senderAvatar", "")
            val anchorId = getString("anchorId", "")
            val anchorName = getString("anchorName", "")

            // Views are filled only while a context is available. The confirm listener below is
            // attached either way.
            context?.let { ctx ->
                binding.ivAvatar.loadImage(ctx, senderAvatar!!)
                binding.tvSenderName.text = senderName
                binding.tvDescribe.text = String.format(
                    AppContext.getContext().resources
                        .getString(R.string.who_send_red_envelope_broadcast),
                    anchorName
                )
            }

            // This is set up only when arguments exist, so without them the confirm button has no
            // handler.
            binding.tvSure.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // clickListener is read at click time, so it may be assigned after the dialog
                    // is shown. If it is null, the dialog still dismisses.
                    clickListener?.invoke(anchorId)
                    dismissAllowingStateLoss()
                }
            })
        }

        //点击取消
        binding.tvCancel.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object;

    init {
        setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setDimAmount(0f)
    }
}
