/*
 * Luban compression callback that shows a loading dialog and hands the compressed file's path to
 * the activity's avatar upload.
 */
package com.pelnonor.user

import com.pelnonor.baseswago.util.PelnonorLoading
import java.io.File
import top.zibin.luban.OnCompressListener

class CompressListener(private val activity: EditInfoActivity) : OnCompressListener {
    /**
     * Start and error do nothing, so a failed compression shows no dialog and starts no upload.
     */
    override fun onStart() {
    }

    override fun onSuccess(file: File?) {
        PelnonorLoading.showLoadingDialog(activity)
        activity.taskVm.uploadAvatar(file.toString())
    }

    override fun onError(e: Throwable?) {
    }

}
