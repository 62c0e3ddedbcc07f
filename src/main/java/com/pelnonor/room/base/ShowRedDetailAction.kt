/*
 * Opens a RedDetailListDialog for one red envelope. The envelope's id and the sender's avatar,
 * name and level are passed to it as fragment arguments.
 */
package com.pelnonor.room.base

import androidx.core.os.bundleOf
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.room.hongbao.RedDetailListDialog
import com.pelnonor.room.hongbao.RedEnvelopResultDialog

class ShowRedDetailAction(
    private val envelope: RedEnvelope,
    private val dialog: RedEnvelopResultDialog
) : () -> Unit {
    override fun invoke() {
        // The dialog is shown on the result dialog's parentFragmentManager, so it sits beside that
        // dialog rather than inside it. Its tag is its simple class name.
        RedDetailListDialog().apply {
            arguments = bundleOf(
                "packageId" to envelope.id,
                "avatar" to envelope.senderAvatar,
                "name" to envelope.senderName,
                "level" to envelope.senderLevel
            )
        }.show(dialog.parentFragmentManager, RedDetailListDialog::class.java.simpleName)
    }
}
