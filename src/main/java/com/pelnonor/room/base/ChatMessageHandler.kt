/*
 * Forwards each RoomChatMsgBean it receives, unchanged, to the fragment's addChatMessage so it
 * joins the chat list.
 */
package com.pelnonor.room.base

import com.pelnonor.baseswago.model.im.RoomChatMsgBean
import com.pelnonor.room.databinding.FragmentBaseComBinding

class ChatMessageHandler(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : (RoomChatMsgBean) -> Unit {
    override fun invoke(it: RoomChatMsgBean) {
        fragment.addChatMessage(it)
    }
}
