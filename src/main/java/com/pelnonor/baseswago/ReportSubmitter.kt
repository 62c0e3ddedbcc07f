/*
 * Submits a report with a reason and detail behind a loading dialog. On success it sets the view
 * model's report result to "success", shows a short toast and closes the dialog.
 */
package com.pelnonor.baseswago

import android.widget.Toast
import app.api.ServiceHub
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.PelnonorLoading
import util.ToastUtil

internal class ReportSubmitter(private val reason: String, private val detail: String, private val viewModel: UserVm) {
	suspend fun submit() {
		// Throws if there is no current activity, and then nothing is sent.
		PelnonorLoading.showLoadingDialog(ActivityManagerUtil.get().currentActivity()!!)
		// If this throws, the result, the toast and the dialog closing below are all skipped.
		ServiceHub.userApi2.report(reason, detail)
		viewModel.reportResult().value = "success"
		val context = AppContext.getContext()
		ToastUtil.show(AppContext.getContext().resources, R.string.report_success, context, Toast.LENGTH_SHORT)
		PelnonorLoading.cancelLoadingDialog()
	}
}
