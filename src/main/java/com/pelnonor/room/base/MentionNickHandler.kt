/*
 * Acts on a name callback. While the fragment is muted it shows a short toast, and otherwise it
 * opens the send-message dialog prefilled with a mention.
 */
package com.pelnonor.room.base

import android.widget.Toast
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.databinding.FragmentBaseComBinding
import util.ToastUtil

class MentionNickHandler(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The mute check comes first, so a muted user never reaches the send dialog. For example,
        // "Bo" produces the prefill "@Bo ".
        if (fragment.isMuted) {
            val context = AppContext.getContext()
            ToastUtil.show(AppContext.getContext().resources, R.string.you_are_been_forbid, context, Toast.LENGTH_SHORT)
        } else {
            fragment.showSendMsgDialog("@$it ")
        }
    }
}
