package im

/**
 * A custom message received in a room's IM group.
 */
interface GroupMessage {
    fun getGroupId(): String
    fun getType(): Int
}
