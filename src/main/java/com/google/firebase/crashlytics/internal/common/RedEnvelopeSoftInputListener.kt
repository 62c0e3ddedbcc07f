/*
 * A single object serves two unrelated callbacks over one untyped target. As a Task continuation,
 * it copies a finished task's result or exception into the target as a TaskCompletionSource. As a
 * soft-keyboard listener, it sets a RedEnvelopeDialog's envelope panel bottom margin to the
 * keyboard height. Each method casts target, so only the one matching its real type can run
 * without a ClassCastException.
 */
package com.google.firebase.crashlytics.internal.common

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.room.hongbao.RedEnvelopeDialog

class RedEnvelopeSoftInputListener(@JvmField val target: Any) : Continuation<Any?, Any?>, KeyboardUtils.OnSoftInputChangedListener {

    // Continuation
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            source.setException(task.exception!!)
        }
        return null
    }

    // com.pelnonor.baseswago.util.KeyboardUtils.OnSoftInputChangedListener
    override fun onSoftInputChanged(softInputHeight: Int) {
        val self = target as RedEnvelopeDialog
        val layoutParams = self.binding.clRedEnvelope.layoutParams
                as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = softInputHeight
        self.binding.clRedEnvelope.layoutParams = layoutParams
    }
}
