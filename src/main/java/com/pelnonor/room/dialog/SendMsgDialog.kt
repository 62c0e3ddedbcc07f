/*
 * Shows a bottom input sheet for composing a room chat message and sends it one of two ways. The
 * first way is through RoomOtherVm when the danmu switch is on. The second is as a JSON group
 * message through GroupMessageSender when the switch is off. The text watcher keeps the send
 * button enabled only while there is text. The send handler chooses the path from danmuEnabled. On
 * the danmu path the dialog closes when the view model's number data emits, which is observed in
 * initData. On the group path the locally built RoomChatMsgBean reaches messageCallback only after
 * the IM send succeeds.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.im.RoomChatMsgBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogSendMsgBinding
import com.pelnonor.room.vm.RoomOtherVm
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import im.GroupMessageSender
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.room.ImRoomManager

class SendMsgDialog : BaseXDFragment<DialogSendMsgBinding>() {

    /**
     * Scoped to this fragment, so the danmu send request and its result LiveData exist only while
     * the dialog does.
     */
    private val viewModel: RoomOtherVm by viewModels()

    /**
     * Toggled by danMuSwitch and read on each send to choose between the view model path and the
     * group message path.
     */
    private var danmuEnabled = false

    /**
     * Optional prefix read from the "atName" argument; stays empty when no bundle or key is given.
     */
    private var atName = ""

    /**
     * Set by the caller; receives the bean only after a non-danmu send succeeds, never on the
     * danmu path or on error.
     */
    var messageCallback: ((RoomChatMsgBean) -> Unit)? = null

    override fun initView() {
        // Waits 100 ms before asking for the soft keyboard; lifecycleScope cancels the wait if the
        // fragment is destroyed first.
        if (context != null) {
            lifecycleScope.launch {
                delay(100)
                KeyboardUtils.showSoftInput(binding.editText)
            }
        }

        val bundle = arguments
        if (bundle != null) {
            atName = bundle.getString("atName", "")
            // Prefills the mention and puts the cursor after it, so "@Ann " leaves the cursor at
            // index 5 and typing continues the message.
            if ((atName).isNotEmpty()) {
                binding.editText.setText(atName)
                binding.editText.setSelection(atName.length)
            }
        }
        // Starts disabled because the field may be empty; afterTextChanged re-enables it once text
        // exists, including the prefilled atName.
        binding.send.setEnabled(false)
        // The danmu switch is shown only when ImRoomManager.mode is 1; the 40 dp left padding
        // keeps the text clear of the switch overlaying the field.
        if (1 == ImRoomManager.mode) {
            binding.danMuSwitch.setVisibility(View.VISIBLE)
            binding.editText.setPadding(DpPxUtil.dip2px(40f), 0, 0, 0)
        }
        binding.danMuSwitch.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The icon is set for the new state before the flag flips: with the flag false the
                // open icon is shown and the flag then becomes true.
                if (danmuEnabled) {
                    binding.danMuSwitch.setImageResource(R.mipmap.ic_danmu_close)
                } else {
                    binding.danMuSwitch.setImageResource(R.mipmap.ic_danmu_open)
                }
                danmuEnabled = !danmuEnabled
            }
        })
        // Tapping the surrounding layout hides the keyboard and closes the dialog, losing the
        // typed text.
        binding.layout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                if (context != null) {
                    KeyboardUtils.hideSoftInput(binding.editText)
                    dismissAllowingStateLoss()
                }
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Reads the field directly rather than the editable argument; any non-empty text,
                // even spaces, enables sending.
                if (binding.editText.getText().toString().length > 0) {
                    binding.send.setEnabled(true)
                    binding.send.setImageResource(R.mipmap.icon_send_enable)
                } else {
                    binding.send.setEnabled(false)
                    binding.send.setImageResource(R.mipmap.icon_send_nable)
                }
            }
        })
        binding.send.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The field is cleared before any checks, so a missing user or room still discards
                // the typed text.
                val msg = binding.editText.getText().toString()
                binding.editText.setText("")
                if ((msg).isNotEmpty()) {
                    if (danmuEnabled) {
                        // The loading dialog is cancelled by the getNumberData observer in
                        // initData, which also closes this dialog.
                        activity?.let { PelnonorLoading.showLoadingDialog(it) }
                        viewModel.sendMessage(msg)
                    } else {
                        val userInfo = UserInfo.getUserInfo()
                        // With no stored user info nothing is sent and no callback fires.
                        if (userInfo != null) {
                            // The bean mirrors the JSON payload for local display. senderLevel is
                            // converted with toInt here but is put raw into the JSON. A null
                            // roomInfo gives an empty roomId and 0 for admin and fans.
                            val message = RoomChatMsgBean()
                            message.content = msg
                            message.sendName = userInfo.user_name
                            message.senderId = userInfo.id
                            message.senderLevel = userInfo.user_wealth_level.toInt()
                            message.isBenefit = userInfo.is_benefit
                            message.isPrettyAccount = userInfo.is_pretty_account
                            message.roomId = ImRoomManager.roomInfo?.roomId ?: ""
                            message.isService = userInfo.is_service
                            message.isOfficial = userInfo.is_official
                            message.isCrown = userInfo.is_crown
                            message.isCup = userInfo.is_cup
                            message.isAdmin = ImRoomManager.roomInfo?.roomAdmin ?: 0
                            message.isFans = ImRoomManager.roomInfo?.isFans ?: 0
                            message.android_chat_special = userInfo.android_chat_special
                            message.ios_chat_special = userInfo.ios_chat_special
                            message.badge_special = userInfo.android_badge_special
                            val jsonMessageObj = JSONObject()
                            jsonMessageObj.put("senderId", userInfo.id)
                            jsonMessageObj.put("sendName", userInfo.user_name)
                            jsonMessageObj.put(
                                "senderLevel",
                                userInfo.user_wealth_level
                            )
                            jsonMessageObj.put(
                                "roomId",
                                ImRoomManager.roomInfo?.roomId ?: ""
                            )
                            jsonMessageObj.put("isBenefit", userInfo.is_benefit)
                            jsonMessageObj.put("content", msg)
                            jsonMessageObj.put(
                                "isPrettyAccount",
                                userInfo.is_pretty_account
                            )
                            jsonMessageObj.put(
                                "isService",
                                userInfo.is_service
                            )
                            jsonMessageObj.put(
                                "isOfficial",
                                userInfo.is_official
                            )
                            jsonMessageObj.put(
                                "isCrown",
                                userInfo.is_crown
                            )
                            jsonMessageObj.put(
                                "isCup",
                                userInfo.is_cup
                            )
                            jsonMessageObj.put(
                                "isAdmin",
                                ImRoomManager.roomInfo?.roomAdmin ?: 0
                            )
                            jsonMessageObj.put(
                                "isFans",
                                ImRoomManager.roomInfo?.isFans ?: 0
                            )
                            jsonMessageObj.put(
                                "android_chat_special",
                                userInfo.android_chat_special
                            )
                            jsonMessageObj.put(
                                "ios_chat_special",
                                userInfo.ios_chat_special
                            )
                            jsonMessageObj.put(
                                "badge_special",
                                userInfo.android_badge_special
                            )
                            // The wire format is an outer object with a numeric "type" and the
                            // fields under "data", encoded as UTF-8 bytes by toByteArray.
                            val messageObj = JSONObject()
                            messageObj.put("type", 9999)
                            messageObj.put("data", jsonMessageObj)

                            val buffer = messageObj.toString().toByteArray()
                            // With no roomInfo the message is never sent and the callback is
                            // skipped.
                            ImRoomManager.roomInfo?.let {
                                GroupMessageSender.sendGroupMessage(
                                    buffer,
                                    it.roomGroupId,
                                    object : V2TIMValueCallback<V2TIMMessage> {
                                        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                                            LogUtil.d("发送成功")
                                            messageCallback?.invoke(message)
                                        }

                                        // Only this error code produces user feedback; other
                                        // failures end silently, and messageCallback is not
                                        // invoked.
                                        override fun onError(code: Int, desc: String?) {
                                            // 被封判断code
                                            if (code == 10016) {
                                                Toast.makeText(
                                                    AppContext.getContext(),
                                                    AppContext.getContext().resources.getString(R.string.you_been_banned),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // No dimming, full-height window anchored at the bottom, so the input sits at the screen's
        // bottom edge.
        setDimAmount(0f)
        setMatchParentHeight()
        setGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        // Clears the text on a plain dismiss so the field is empty if this instance is shown
        // again.
        binding.editText.setText("")
        super.dismiss()
    }

    override fun initData() {
        // Observed with viewLifecycleOwner so emissions after the view is gone are not delivered;
        // any emission counts as completion of the danmu send.
        viewModel.getNumberData().observe(viewLifecycleOwner) {
            PelnonorLoading.cancelLoadingDialog()
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ImmersionBar library is asked to adjust the window for the soft keyboard so the
        // input stays visible above it.
        ImmersionBar.with(this).keyboardEnable(true).init()
    }

    override fun onDestroyView() {
        // Removes the view-scoped observer before the base class tears the view down.
        viewModel.getNumberData().removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
