/*
 * Bottom conversation list that opens a chat screen for a chosen user. Item clicks go to
 * ConversationClickListener. onUserChanged stores the user and asks UserVm for that user's info,
 * and the observer on otherUserInfo routes to the chat detail screen with that info.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import androidx.fragment.app.viewModels
import chat.ChatSession
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.room.databinding.DialogMessageListBinding
import contact.ChatUser
import listeners.ConversationClickListener
import listeners.ConversationLongClickListener

/**
 * 消息列表弹窗
 */
class MessageListDialog : BaseXDFragment<DialogMessageListBinding>() {

    companion object {
        const val UNSET = 0
    }

    init {
        setDimAmount(0.0f)
        setGravity(Gravity.BOTTOM)
    }

    private val userVm by viewModels<UserVm>()
    private var selectedUser: ChatUser? = null
    //防止重复点击
    private var chatEnabled = true

    fun onUserChanged(t: ChatUser) {
        selectedUser = t
        userVm.fetchOtherUserInfo(t.id, "")
    }

    override fun initData() {
    }

    override fun initView() {
        binding.conversationList.reset()
        binding.conversationList.adapter.setOnItemClick(ConversationClickListener(this))
        binding.conversationList.adapter.setOnItemLongClick(ConversationLongClickListener)
        userVm.otherUserInfo().observe(viewLifecycleOwner) {
            if (chatEnabled) {
                ARouter.getInstance().build("/home/ChatDetailActivity").withInt("type", 1)
                    .withString("account", selectedUser?.id).withString("chatName", selectedUser?.name)
                    .withString("headSpecial", it.android_head_special).navigation()
            }
            chatEnabled = false
        }
    }

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView, while viewLifecycleOwner is still
        // valid.
        ChatSession.instance.clear()
        userVm.otherUserInfo().removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        chatEnabled = true
    }
}
