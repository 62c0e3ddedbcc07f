/*
 * Callable that opens the fragment's message dialog prefilled with "@name ".
 */
package com.pelnonor.room.anchor

class MentionUserAction(private val fragment: AnchorRoomFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showSendMsgDialog("@$it ")
    }
}
