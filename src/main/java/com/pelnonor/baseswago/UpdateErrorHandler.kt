/*
 * Closes the loading dialog when an update fails.
 */
package com.pelnonor.baseswago

import com.pelnonor.baseswago.util.PelnonorLoading

internal object UpdateErrorHandler : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		PelnonorLoading.cancelLoadingDialog()
	}
}
