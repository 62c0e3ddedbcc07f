package chat

/** The in-room private-chat session of the message list dialog. */
class ChatSession {
    /** The dialog keeps its chat partner itself; no chat state is held here between dialogs. */
    fun clear() {
    }

    companion object {
        @JvmStatic
        val instance = ChatSession()
    }
}
