/*
 * Shows and hides a single shared loading-spinner dialog for the whole app. The object holds at
 * most one AlertDialog at a time. showLoadingDialog dismisses any dialog it already holds and then
 * builds a fresh one on the given activity. cancelLoadingDialog dismisses the dialog and drops the
 * reference, so the next show always starts from a new dialog.
 */
package com.pelnonor.baseswago.util

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import com.pelnonor.baseswago.R

object PelnonorLoading {

    private var loadingDialog: AlertDialog? =null

    private fun showLoading(activity: Activity) {
        if (loadingDialog ==null){
            loadingDialog = AlertDialog.Builder(activity).create()
            loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog?.window?.setDimAmount(0.5f)
            loadingDialog?.setCanceledOnTouchOutside(false)
            if (loadingDialog?.isShowing != true) loadingDialog?.show()
        }
        // This runs after show(), so the spinner layout replaces the layout the dialog installs
        // when it is first shown.
        loadingDialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setContentView(R.layout.dialog_loading)
        }
    }
    /**
     * 关闭加载等待的圈圈
     */
    fun cancelLoadingDialog() {
        loadingDialog?.dismiss()
        if (loadingDialog != null) loadingDialog = null
    }

    /**
     * 显示加载等待的圈圈
     */
    fun showLoadingDialog(activity: Activity) {
        cancelLoadingDialog()
        showLoading(activity)
    }
}
