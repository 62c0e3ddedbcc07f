/*
 * Reacts to an IM login result: on success it joins a group through IMUtil, and on failure it
 * shows a short toast carrying the error code.
 */
package com.pelnonor.home

import android.widget.Toast
import app.conversation.ActionCallback
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.IMUtil

class ImLoginCallback : ActionCallback {

    override fun onSuccess(result: Any?) {
        IMUtil.joinGroup(null)
    }

    override fun onError(name: String?, code: Int, message: String?) {
        Toast.makeText(AppContext.getContext(), "IM Login error-$code", Toast.LENGTH_SHORT).show()
    }
}
