/*
 * Shows a broadcast dialog for a received red envelope. The sender and anchor fields are copied
 * into the dialog's arguments, a confirm action is attached, and the dialog is shown in the room
 * fragment's child manager.
 */
package com.pelnonor.room.user

import androidx.core.os.bundleOf
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.room.hongbao.RedEnvelopBroadcastDialog

internal class ShowRedEnvelopBroadcast(private val fragment: UserRoomFragment) : (RedEnvelope) -> Unit {
    override fun invoke(envelope: RedEnvelope) {
        val senderName = envelope.senderName
        val senderAvatar = envelope.senderAvatar
        val anchorId = envelope.anchorId
        val anchorName = envelope.anchorName
        val dialog = RedEnvelopBroadcastDialog().apply {
            // Values go through the arguments bundle, which Android restores if the dialog
            // fragment is recreated.
            arguments = bundleOf(
                "senderName" to senderName,
                "senderAvatar" to senderAvatar,
                "anchorId" to anchorId,
                "anchorName" to anchorName,
            )
        }
        // The confirm click goes to the room fragment with the anchor id.
        dialog.clickListener = OpenEnvelopeRoomAction(fragment)
        // As a child of the room fragment, the dialog is bound to that fragment's lifecycle.
        dialog.show(fragment.childFragmentManager, "RedEnvelopBroadcastDialog")
    }
}
