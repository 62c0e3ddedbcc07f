/*
 * Describes one conversation: its members, pinned state, SDK conversation and latest chat message.
 */
package app.conversation;

import java.util.List;

import app.chat.model.ChatMessage;
import com.tencent.imsdk.v2.V2TIMConversation;

public interface ConversationSource {

    List<Member> getMembers();

    boolean isPinned();

    V2TIMConversation getConversation();

    ChatMessage getLastMessage();

}
