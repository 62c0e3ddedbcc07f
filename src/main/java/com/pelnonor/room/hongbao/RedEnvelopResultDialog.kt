/*
 * Shows the outcome of opening a red envelope in a centred dialog that an outside tap cannot
 * close. initView reads the envelope id, avatar and sender name from the arguments and asks
 * RoomOtherVm to load the envelope. The result comes back through two LiveData streams: textData
 * carries the amount won, and counterData carries a status code. On success the dialog switches to
 * its reward layout and builds a thank-you chat message. That message goes to
 * onMessageSentListener and is also sent to the room group as JSON. The buttons run the host's
 * callbacks, then dismiss the dialog. senderName is filled in initView and read later by the
 * textData observer.
 */
package com.pelnonor.room.hongbao

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.im.RoomChatMsgBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogRedEnvelopeResultBinding
import com.pelnonor.room.vm.RoomOtherVm
import imageloader.ImageLoader
import im.GroupMessageSender
import org.json.JSONObject
import app.room.ImRoomManager

class RedEnvelopResultDialog : BaseXDFragment<DialogRedEnvelopeResultBinding>() {
    private val viewModel by viewModels<RoomOtherVm>()
    /**
     * Filled from the "name" argument in initView; used as the second format argument of the
     * thank-you text and in the "from" label.
     */
    private var senderName = ""

    /**
     * Sets how the dialog is presented, so the host does not need to configure it on each show.
     */
    init {
        setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setDimAmount(0.5f)
    }

    override fun initData() {
        // Runs once for each amount posted by the view model; observing with the fragment as owner
        // stops updates once it is destroyed.
        viewModel.textData.observe(this) {
            binding.coin.visibility = View.VISIBLE
            binding.coin.text = it
            binding.congratulation.text = AppContext.getContext().resources.getString(R.string.congratulation)
            binding.receive.text = AppContext.getContext().resources.getString(R.string.receive_red_envelope_coin)
            binding.toSendGift.visibility = View.VISIBLE
            binding.receiveDetail.visibility = View.VISIBLE
            val string = AppContext.getContext().resources.getString(R.string.thank_for_boss)
            // The resource string must hold two placeholders in this order: the amount first, then
            // the sender name.
            val format = string.format(it,senderName)
            val bean = UserInfo.getUserInfo()
            // With no logged-in user the reward layout still appears, but no thank-you message is
            // built or sent.
            if(bean!=null){
                val msg = RoomChatMsgBean()
                msg.content = format
                msg.sendName = bean.user_name
                msg.senderId = bean.id
                // Converted to Int for the bean, while the JSON below carries the raw
                // user_wealth_level value.
                msg.senderLevel = bean.user_wealth_level.toInt()
                msg.isBenefit = bean.is_benefit
                // Falls back to an empty id when no room info is held.
                val roomId = ImRoomManager.roomInfo?.roomId?:""
                msg.roomId = roomId
                msg.isPrettyAccount = bean.is_pretty_account
                msg.isService = bean.is_service
                msg.isOfficial = bean.is_official
                msg.isCrown = bean.is_crown
                msg.isCup = bean.is_cup
                msg.isAdmin = ImRoomManager.roomInfo?.roomAdmin?:0
                msg.isFans = ImRoomManager.roomInfo?.isFans?:0
                msg.android_chat_special = bean.android_chat_special
                msg.ios_chat_special = bean.ios_chat_special
                msg.badge_special = bean.android_badge_special
                // The local listener gets the message before the network send, so the host can
                // show it whatever the send's outcome.
                onMessageSentListener?.invoke(msg)
                // Mirrors the bean field by field for other clients; a field added to one should
                // be added to the other.
                val jsonObject = JSONObject()
                jsonObject.put("senderId",bean.id)
                jsonObject.put("sendName",bean.user_name)
                jsonObject.put("senderLevel",bean.user_wealth_level)
                jsonObject.put("isBenefit",bean.is_benefit)
                jsonObject.put("content",format)
                jsonObject.put("roomId",ImRoomManager.roomInfo?.roomId?:"")
                jsonObject.put("isPrettyAccount",bean.is_pretty_account)
                jsonObject.put("isService",bean.is_service)
                jsonObject.put("isOfficial",bean.is_official)
                jsonObject.put("isCrown",bean.is_crown)
                jsonObject.put("isCup",bean.is_cup)
                jsonObject.put("isAdmin",ImRoomManager.roomInfo?.roomAdmin?:0)
                jsonObject.put("isFans",ImRoomManager.roomInfo?.isFans?:0)
                jsonObject.put("android_chat_special",bean.android_chat_special)
                jsonObject.put("ios_chat_special",bean.ios_chat_special)
                jsonObject.put("badge_special",bean.android_badge_special)
                // Outer envelope: type 9999 tags the payload, and data holds the message fields.
                val jsonObject1 = JSONObject()
                jsonObject1.put("type",9999)
                jsonObject1.put("data",jsonObject)
                val toString = jsonObject1.toString()
                val byteArray = toString.toByteArray()
                // Sends only while room info exists, and addresses the group by roomGroupId rather
                // than roomId.
                ImRoomManager.roomInfo?.let {
                    GroupMessageSender.sendGroupMessage(byteArray,it.roomGroupId,SendMessageCallback())
                }
            }
        }
        // Only statuses 538 and 540 change the view; any other code leaves the layout as it is.
        viewModel.counterData.observe(this, Observer<Int> {
            when (it) {
                // Hides the amount and both action buttons and relabels the receive button,
                // leaving only a close action.
                538 -> {
                    binding.coin.visibility = View.GONE
                    binding.congratulation.text =
                        AppContext.getContext().resources.getString( R.string.sorry_fail_to_get)

                    binding.receive.text = AppContext.getContext().resources.getString(R.string.konw)
                    binding.toSendGift.visibility = View.GONE
                    binding.receiveDetail.visibility = View.GONE
                }
                // Same layout as 538; only the headline text differs.
                540 -> {
                    binding.coin.visibility = View.GONE
                    binding.congratulation.text =
                       AppContext.getContext().resources.getString(R.string.already_receive_red_envelope)

                    binding.receive.text = AppContext.getContext().resources.getString(R.string.konw)
                    binding.toSendGift.visibility = View.GONE
                    binding.receiveDetail.visibility = View.GONE
                }

            }

        })
    }

    override fun initView() {
        val bundle = arguments
        if (bundle != null) {
            // This id is the one passed to loadRedEnvelope below.
            val id = bundle.getString("id", "")
            val avatar = bundle.getString("avatar", "")
            senderName = bundle.getString("name", "")
            // The avatar loads only while the fragment has a context.
            context?.let { ImageLoader.loadAvatar(binding.avatar, it, avatar) }
            binding.fromUser.text = AppContext.getContext().resources.getString(R.string.from_who_red_envelope).format(senderName)
            viewModel.loadRedEnvelope(id)
            // Here the receive button only closes the dialog; NoDoubleClickListener guards it
            // against repeated taps.
            binding.receive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    dismissAllowingStateLoss()
                }
            })

            // The callback runs before the dismiss, so the host acts while the dialog is still
            // attached.
            binding.toSendGift.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    onPrimaryClickListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })

            binding.receiveDetail.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    onSecondaryClickListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    /**
     * Set by the host before showing; when null, the button only dismisses.
     */
    var onPrimaryClickListener: (() -> Unit)? = null
    var onSecondaryClickListener: (() -> Unit)? = null
    var onMessageSentListener: ((RoomChatMsgBean) -> Unit)? = null

    companion object
}
