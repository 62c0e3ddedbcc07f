/*
 * Bottom sheet that shows an incoming PK invitation and sends the user's answer. initView reads
 * the SendPKModel from the arguments, fills both avatars and names, and wires the two buttons,
 * each of which sends a joinPk request and closes the dialog. It also registers with
 * HeartbeatTimer, and each tick counts down until the dialog closes by itself. The registration is
 * removed in onDestroyView.
 */
package com.pelnonor.room.pk

import android.view.Gravity
import androidx.fragment.app.viewModels
import app.room.HeartbeatTimer
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.pk.SendPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogPkAcceptBinding
import imageloader.ImageLoader

class PKAcceptDialog : BaseXDFragment<DialogPkAcceptBinding>(), HeartbeatTimer.HeartbeatListener {
    private var pkModel: SendPKModel? = null
    private val viewModel: PkVm by viewModels()

    /**
     * Counted in HeartbeatTimer ticks, not seconds; the dialog closes after the 30th tick.
     */
    private var countdown = 30

    /**
     * Sits at the bottom with no dimming and ignores outside taps, so it closes only through a
     * button or the countdown.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setDimAmount(0f)
    }

    override fun initData() {

    }

    override fun initView() {
        // Paired with the removal in onDestroyView; without it, ticks would keep reaching a
        // destroyed view.
        HeartbeatTimer.listeners.add(this)

        arguments?.let { args ->
            pkModel = args.getParcelable<SendPKModel>("sendPKModel")
            pkModel?.let { model ->
                context?.let { ctx ->
                    binding.tvSelfName.text = model.receiverName
                    ImageLoader.loadImage(binding.ivSelf, ctx, model.receiverAvatar)
                    binding.tvPeerName.text = model.senderName
                    ImageLoader.loadImage(binding.ivPeer, ctx, model.senderAvatar)
                    binding.tvTitle.text = String.format(AppContext.getContext().resources.getString(R.string.invites_you_to_pk), model.senderName)
                }
            }

            binding.tvAccept.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    pkModel?.let {
                        // Accept sends 1 and refuse sends 2, both with the sender's id; the dialog
                        // closes without waiting for the response.
                        viewModel.requestData { joinPk(1, it.senderId) }
                        dismissAllowingStateLoss()
                    }
                }
            })

            binding.tvRefuse.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    pkModel?.let {
                        viewModel.requestData { joinPk(2, it.senderId) }
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        HeartbeatTimer.listeners.remove(this)
        super.onDestroyView()
    }

    /**
     * The dismiss fires only when the count reaches exactly 0, so starting at 30 it closes on the
     * 30th tick.
     */
    override fun onTick() {
        countdown--
        if (countdown == 0) {
            dismissAllowingStateLoss()
        }
    }
}
