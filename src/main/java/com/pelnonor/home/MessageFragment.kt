/*
 * Drives the message tab: an official-message summary row and a conversation list. The summary
 * comes from an activity-scoped OfficialVm, so refreshOfficialMessages and other holders of that
 * view model feed the same row. Tapping a conversation requests camera permission, stores the
 * conversation, and fetches the other user's info. The observer of that info then opens the chat
 * screen, gated by `ready`, which allows one navigation per resume. A long press asks for
 * confirmation before the conversation is deleted.
 */
package com.pelnonor.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.home.databinding.FragmentMessageBinding
import com.pelnonor.home.official.OfficialMessageActivity
import com.pelnonor.home.official.OfficialVm
import com.permissionx.guolindev.PermissionX
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class MessageFragment : BaseXFragment<FragmentMessageBinding>() {
    /**
     * Set just before the user-info fetch so the observer can pass this conversation's id and
     * title to the chat screen.
     */
    private var conversation: ConversationInfo? = null
    private val userVm by viewModels<UserVm>()
    private val officialVm by activityViewModels<OfficialVm>()
    /**
     * Cleared after any user-info emission and set again only in onResume, so a later emission
     * while this screen stays in place does not open a second chat.
     */
    private var ready = true

    override fun initData() {
        officialVm.sum.observe(this) {
            binding.contentText.text = it.message_content
            binding.timeText.text = it.message_time
            // The unread total is held as a string. It is converted only to test for zero, which
            // hides the badge, and any other value is shown as received.
            if (it.unread_total.toInt() == 0) {
                binding.countText.visibility = View.GONE
            } else {
                binding.countText.text = it.unread_total
                binding.countText.visibility = View.VISIBLE
            }
        }

        userVm.otherUserInfo().observe(this) {
            if (ready) {
                ARouter.getInstance()
                    .build("/home/ChatDetailActivity")
                    .withInt("type", 1)
                    .withString("account", conversation?.id)
                    .withString("chatName", conversation?.title)
                    .withString("headSpecial", it.android_head_special)
                    .navigation()
            }
            // This runs whether or not navigation happened, so the flag is false until the next
            // onResume.
            ready = false
        }
    }

    override fun initViews() {
        binding.conversationLayout.initDefault()
        binding.conversationLayout.conversationList.setOnItemLongClickListener { _, position, conversationInfo ->
            showDeleteConfirm(position, conversationInfo)
        }
        // The conversation is handled only after the camera permission result arrives in
        // onPermissionsResult.
        binding.conversationLayout.conversationList.setOnItemClickListener { _, _, conversationInfo ->
            PermissionX.init(this@MessageFragment).permissions(Manifest.permission.CAMERA).request { allGranted, grantedList, deniedList ->
                onPermissionsResult(conversationInfo, allGranted, grantedList, deniedList)
            }
        }
        binding.setReadIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {

            }
        })
        binding.officialMsgLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // The badge is hidden locally before the official messages open, without waiting
                // for a new summary.
                binding.countText.visibility = View.GONE
                startActivity(Intent(activity, OfficialMessageActivity::class.java))
            }
        })
    }

    override fun observeData() {

    }

    override fun onResume() {
        super.onResume()
        ready = true
    }

    /**
     * Only a full grant starts the fetch. On denial, a long toast appends the denied permission
     * names to the localized message.
     */
    private fun onPermissionsResult(conversationInfo: ConversationInfo, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            conversation = conversationInfo
            userVm.fetchOtherUserInfo(conversationInfo.id, "")
        } else {
            Toast.makeText(AppContext.getContext(), "${AppContext.getContext().getString(R.string.these_permissions_denied)} ${deniedList}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * `mode` is the list position of the pressed item, and deletion uses one less: pressing
     * position 3 calls deleteConversation(2, conversation). Deletion runs only from the dialog's
     * confirm callback.
     */
    private fun showDeleteConfirm(mode: Int, conversation: ConversationInfo) {
        val deleteStr = AppContext.getContext().resources.getString(R.string.delete_conversation)
        val bundle = Bundle()
        bundle.putString("content", deleteStr)
        bundle.putString("title", "")
        bundle.putString("lefChoiceText", "")
        bundle.putString("rightChoiceText", "")
        val confirmPayDialogFragment = ChoiceDialogFragment().apply {
            arguments = bundle
            confirmCallback = {
                ConversationManagerKit.getInstance().deleteConversation(mode - 1, conversation)
            }
        }
        confirmPayDialogFragment.show(childFragmentManager, "ChoiceDialogFragment")
    }

    fun refreshOfficialMessages() {
        // The activity-scoped view model is reached only while this fragment is attached to an
        // activity. Before that, the call does nothing.
        if (isAdded) {
            officialVm.loadSummary()
        }
    }
}
