package com.pelnonor.baseswago.activity

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref
import java.io.File
import top.zibin.luban.e_2

class FileChooserCallback(
    private val callback: ValueCallback<Array<Uri>>?,
    private val path: Ref.ObjectRef<String>,
) : e_2 {
    override fun onStart() = Unit

    override fun a(file: File?) {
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

    override fun b() {
        callback?.onReceiveValue(null)
    }
}
