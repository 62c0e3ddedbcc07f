/*
 * When reporting fails, closes the loading dialog and does nothing else.
 */
package com.pelnonor.baseswago

import com.pelnonor.baseswago.util.PelnonorLoading

internal object ReportErrorHandler : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		PelnonorLoading.cancelLoadingDialog()
	}
}
