/*
 * ActionCallback whose success and error callbacks both do nothing, discarding any result or
 * error.
 */
package com.pelnonor.user

import app.conversation.ActionCallback

class EmptyCallback : ActionCallback {
    override fun onSuccess(data: Any?) {

    }

    override fun onError(scene: String?, errorCode: Int, errorMessage: String?) {

    }

}
