/*
 * One shared object serves every list it is set on, since it keeps no state: each long press
 * builds a fresh choice dialog from the pressed view's activity and puts the deletion inside that
 * dialog's confirm callback.
 */
package listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.room.R
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

/** A long-pressed conversation is deleted after a confirm, as on the message tab. */
object ConversationLongClickListener : ConversationListLayout.OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int, conversationInfo: ConversationInfo) {
        // Only a FragmentActivity has the fragment manager the dialog is shown with; for any other
        // context the press does nothing.
        val activity = view.context as? FragmentActivity ?: return
        val bundle = Bundle()
        bundle.putString("content", activity.getString(R.string.delete_conversation))
        bundle.putString("title", "")
        bundle.putString("lefChoiceText", "")
        bundle.putString("rightChoiceText", "")
        ChoiceDialogFragment().apply {
            arguments = bundle
            // Runs only from the confirm callback, with the list position less one and the pressed
            // conversation, both captured when the press happened.
            confirmCallback = {
                ConversationManagerKit.getInstance().deleteConversation(position - 1, conversationInfo)
            }
        }.show(activity.supportFragmentManager, "ChoiceDialogFragment")
    }
}
