package app.conversation;

import java.util.List;

import app.chat.model.ChatMessage;

/**
 * Read-only view of one conversation: members, pin state, and latest message.
 */
public interface ConversationSource {

    List<Member> getMembers();

    boolean isPinned();

    Conversation getConversation();

    ChatMessage getLastMessage();

}
