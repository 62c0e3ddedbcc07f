/*
 * Shape that IMDispatcher needs: a group id, plus an integer type that keys its handler table.
 */
package im

interface GroupMessage {
    fun getGroupId(): String
    fun getType(): Int
}
