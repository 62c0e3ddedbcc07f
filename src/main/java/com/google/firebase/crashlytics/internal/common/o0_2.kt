package com.google.firebase.crashlytics.internal.common

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.pelnonor.baseswago.util.KeyboardUtils
import com.pelnonor.room.databinding.DialogRedEnvelopeBinding
import com.pelnonor.room.hongbao.RedEnvelopeDialog

class o0_2(@JvmField val a: Any) : Continuation<Any?, Any?>, KeyboardUtils.OnSoftInputChangedListener {

    // Continuation
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = a as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            source.setException(task.exception!!)
        }
        return null
    }

    // com.pelnonor.baseswago.util.KeyboardUtils.OnSoftInputChangedListener
    override fun onSoftInputChanged(softInputHeight: Int) {
        val self = a as RedEnvelopeDialog
        val layoutParams = (self.binding as DialogRedEnvelopeBinding).clRedEnvelope.layoutParams
                as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = softInputHeight
        (self.binding as DialogRedEnvelopeBinding).clRedEnvelope.layoutParams = layoutParams
    }
}
