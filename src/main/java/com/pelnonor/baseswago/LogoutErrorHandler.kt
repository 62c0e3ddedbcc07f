/*
 * On failure, closes the loading dialog and leaves all other state unchanged.
 */
package com.pelnonor.baseswago

import com.pelnonor.baseswago.util.PelnonorLoading

internal object LogoutErrorHandler : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		PelnonorLoading.cancelLoadingDialog()
	}
}
