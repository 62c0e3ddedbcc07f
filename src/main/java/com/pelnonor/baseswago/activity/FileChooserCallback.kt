/*
 * Passes the result of an image compression to a web file-chooser callback. On success, the
 * compressed file's path is stored in the shared reference and sent as a one-element Uri array. A
 * null file or an error sends null, so the pending request still gets an answer.
 */
package com.pelnonor.baseswago.activity

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref
import java.io.File
import top.zibin.luban.OnCompressListener

class FileChooserCallback(
    private val callback: ValueCallback<Array<Uri>>?,
    private val path: Ref.ObjectRef<String>,
) : OnCompressListener {
    override fun onStart() = Unit

    override fun onSuccess(file: File?) {
        if (file == null) {
            callback?.onReceiveValue(null)
            return
        }
        path.element = file.toString()
        val results = arrayOfNulls<Uri>(1)
        for (i in 0 until 1) {
            results[i] = Uri.fromFile(File(path.element))
        }
        callback?.onReceiveValue(results.requireNoNulls())
    }

    override fun onError(e: Throwable?) {
        callback?.onReceiveValue(null)
    }
}
