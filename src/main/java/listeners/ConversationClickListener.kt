package listeners

import android.view.View
import com.pelnonor.room.dialog.MessageListDialog
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import contact.ChatUser

/** A tapped conversation of the in-room message list becomes the dialog's chat partner. */
class ConversationClickListener(private val dialog: MessageListDialog) : ConversationListLayout.OnItemClickListener {
    override fun onItemClick(view: View, position: Int, conversationInfo: ConversationInfo) {
        dialog.onUserChanged(ChatUser(conversationInfo.id, conversationInfo.title))
    }
}
