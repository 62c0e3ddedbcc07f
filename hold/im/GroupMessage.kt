package im

/**
 * A group message carrying the type code used to pick its handler.
 */
interface GroupMessage {
    val groupId: String
    val type: Int
}
