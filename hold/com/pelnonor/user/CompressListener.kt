package com.pelnonor.user

import com.pelnonor.baseswago.util.PelnonorLoading
import java.io.File
import top.zibin.luban.e_2

/**
 * Keeps the activity so it can show its loading dialog and reach its taskVm.
 */
class CompressListener(private val activity: EditInfoActivity) : e_2 {
    override fun onStart() {
    }

    /**
     * Shows loading, then uploads the file's path string.
     */
    override fun a(file: File?) {
        PelnonorLoading.showLoadingDialog(activity)
        activity.taskVm.uploadImage(file.toString())
    }

    override fun b() {
    }

}
