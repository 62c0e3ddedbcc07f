package im

/**
 * A message shown in a room's chat list: who sent it and what it says.
 */
interface ChatMessage {
    fun getMsgType(): Int
    fun getSenderId(): String?
    fun getUserLevel(): Int
    fun getSenderName(): String?
    fun getMsgContent(): String?
    fun getIsBenefit(): Int
    fun getIsPrettyId(): Boolean
}
