/*
 * A bottom dialog shown when the anchor invites this user to a mic seat. It shows the inviter's
 * name and avatar and counts down, then replies through RoomVm.switchMic with the applyId
 * argument: 1 accepts and 2 rejects. The local replied flag is checked and set by both the timeout
 * and the accept path, so only one of those two sends a reply. The reject tap instead disables its
 * own button.
 */
package com.pelnonor.room.audio

import android.Manifest
import android.view.Gravity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.pelnonor.baseswago.cusview.PelnonorImageView
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogInvitedByAnchorMicBinding
import com.pelnonor.room.vm.RoomVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.permissionx.guolindev.PermissionX

class UserByAnchorInviteDialog : BaseXDFragment<DialogInvitedByAnchorMicBinding>() {

    init {
        setGravity(Gravity.BOTTOM)
        // Outside taps don't close it, so the dialog ends only by accept, reject or timeout.
        setCanceledOnTouchOutside(false)
        setDimAmount(0.0f)
    }

    private val viewModel by createViewModelLazy(RoomVm::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun initView() {
        arguments?.let { bundle ->
            val nickName = bundle.getString("name", "")
            val headImg = bundle.getString("avatar", "")
            val index = bundle.getInt("maiIndex", -1)
            val applyId = bundle.getString("applyId", "")
            var replied = false

            PelnonorImageView.setAvatarUrl(binding.avatar, headImg!!)
            binding.nameText.text = nickName

            // 2. 处理初始文本提示
            val textTip = AppContext.getContext().resources.getString(R.string.reject_time)
            // Shows 20 before the first tick of the countdown.
            binding.rejectText.text = String.format(textTip, 20)

            // 3. 协程倒计时逻辑
            lifecycleScope.launch {
                // Each pass waits one second first, so 20 is shown again after one second and 1
                // after twenty seconds, and the automatic reject fires after about twenty-one
                // seconds; lifecycleScope cancels the loop when the fragment is destroyed.
                for (i in 20 downTo 0) {
                    delay(1000L)
                    if (i == 0) {
                        // If an accept has already been sent, the loop stops without rejecting.
                        if (replied) break
                        replied = true
                        viewModel.switchMic(applyId, 2) // 超时自动拒绝
                        dismissAllowingStateLoss()
                    } else {
                        binding.rejectText.text = String.format(
                            AppContext.getContext().resources.getString(R.string.reject_time), i)
                    }
                }
            }

            binding.rejectText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    // Disabling the text blocks further taps while the dismissal is pending.
                    binding.rejectText.isEnabled = false
                    viewModel.switchMic(applyId, 2)
                    dismissAllowingStateLoss()
                }
            })

            binding.agreeLayout.setOnClickListener(object :NoDoubleClickListener() {

                override fun onClick() {
                    activity?.let {
                        // All three permissions are requested, but only a RECORD_AUDIO grant lets
                        // the accept go through; if it is refused, the dialog stays open and the
                        // countdown continues.
                        PermissionX.init(it)
                            .permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request { _, grantedList, _ ->
                                if (replied || Manifest.permission.RECORD_AUDIO !in grantedList) return@request
                                replied = true
                                viewModel.switchMic(applyId, 1)
                                dismissAllowingStateLoss()
                            }
                    }
                }
            })
        }
    }

    override fun initData() {

    }

    companion object
}
