package contact

/** The person a private chat is opened with: IM account id and shown name. */
data class ChatUser(val id: String, val name: String?)
