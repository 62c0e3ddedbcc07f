package com.pelnonor.room.user

import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.room.hongbao.RedEnvelopBroadcastDialog

/**
 * Shows a broadcast dialog for a red envelope, naming its sender and the anchor.
 */
internal class ShowRedEnvelopBroadcast(private val fragment: UserRoomFragment) : (RedEnvelope) -> Unit {
    override fun invoke(envelope: RedEnvelope) {
        val senderName = envelope.senderName
        val senderAvatar = envelope.senderAvatar
        val anchorId = envelope.anchorId
        val anchorName = envelope.anchorName
        val dialog = RedEnvelopBroadcastDialog.create(
            senderName,
            senderAvatar,
            anchorId,
            anchorName,
        )
        // The close click goes to the room fragment, which receives the user id.
        dialog.setClickListener(OnBroadcastEnvelopeClosed(fragment))
        // The child manager ties the dialog to the room fragment's lifecycle.
        dialog.show(fragment.childFragmentManager, "RedEnvelopBroadcastDialog")
    }
}
