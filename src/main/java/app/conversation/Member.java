package app.conversation;

/**
 * A member of a conversation, as listed by ConversationSource.getMembers().
 */
public interface Member {
}
