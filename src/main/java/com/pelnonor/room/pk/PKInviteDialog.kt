/*
 * Bottom-anchored, undimmed invite dialog that pairs the current user with the peer from the
 * "pkLiverModel" argument. Pressing invite asks PkVm to run countPk for that peer's id and swaps
 * the invite button for cancel. Each countLiveData emission resets a 30-step countdown, which
 * every HeartbeatTimer tick lowers and prints. A progressLiveData emission restores the invite
 * button and hides the timer and cancel. Cancel runs resetPk, and a PK start reported through
 * PKListener closes the dialog.
 */
package com.pelnonor.room.pk

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import app.live.pk.PKListener
import app.live.pk.PKListenerManager
import app.room.HeartbeatTimer
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.pk.PKLiverModel
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogPkInviteBinding
import imageloader.ImageLoader

class PKInviteDialog : BaseXDFragment<DialogPkInviteBinding>(),
    HeartbeatTimer.HeartbeatListener, PKListener {
    private val viewModel by viewModels<PkVm>()
    /**
     * Reset to 30 by each countLiveData emission and lowered by one on every heartbeat tick.
     */
    private var countdown = 30 //倒计时
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0f)
    }

    override fun onTick() {
        // Text is only rewritten while the count stays above 0, so 29 ticks after a reset it shows
        // 1 and no later tick changes it.
        countdown--
        if (countdown > 0) {
            val inviting =
                AppContext.getContext().resources.getString(R.string.inviting_time)
            binding.tvTimeCount.text = String.format(inviting, countdown)
        }
    }

    override fun initData() {
        viewModel.countLiveData.observe(viewLifecycleOwner) {
            countdown = 30 //倒计时
            binding.tvTimeCount.visibility = View.VISIBLE
            val inviting =
                AppContext.getContext().resources.getString(R.string.inviting_time)
            binding.tvTimeCount.text = String.format(inviting, countdown)

        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            binding.tvInvite.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE
            binding.tvTimeCount.visibility = View.GONE
        }
    }

    override fun initView() {
        // Both registrations live outside this fragment, so onDestroyView must undo them or this
        // view would keep getting callbacks.
        HeartbeatTimer.listeners.add(this)
        PKListenerManager.addListener(this) //pk状态管理
        // Without arguments, no names, avatars or click handlers are set.
        val bundle = arguments ?: return
        val pkLiverModel: PKLiverModel? = bundle.getParcelable("pkLiverModel")
        pkLiverModel?.let {
            binding.tvPeerName.text = it.user_name
            context?.run {
                ImageLoader.loadImage(binding.ivPeer, this, it.user_head_img_url)
                UserInfo.getUserInfo()?.let { userInfo ->
                    binding.tvSelfName.text = userInfo.user_name
                    val self = userInfo.user_head_img_url
                    ImageLoader.loadImage(binding.ivSelf, this, self)
                }
            }

        }
        binding.tvInvite.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Uses the captured argument; if it held no model, tapping invite does nothing.
                if (pkLiverModel != null) {
                    viewModel.requestData { viewModel.countPk(pkLiverModel.id) }
                    binding.tvInvite.visibility = View.GONE
                    binding.tvCancel.visibility = View.VISIBLE
                }

            }
        })
        binding.tvCancel.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The buttons are not swapped back here; that waits for a progressLiveData
                // emission.
                viewModel.requestData { viewModel.resetPk() }
            }

        })

    }
    override fun onDestroyView() {
        PKListenerManager.removeListener(this)
        HeartbeatTimer.listeners.remove(this)
        viewModel.countLiveData.removeObservers(viewLifecycleOwner)
        viewModel.progressLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
    override fun onStartPK(model: StartPKModel, isReceiver: Boolean) {
        // A PK starting from either side closes the dialog, and allowing state loss lets it close
        // even after state is saved.
        dismissAllowingStateLoss()
    }

    override fun onProcessPK(model: ProcessPKModel, isReceiver: Boolean) {

    }

    override fun onPunishPK(model: PunishPKModel, isReceiver: Boolean) {

    }

    override fun onStopPK(model: StopPKModel) {

    }

    companion object {

    }

}
