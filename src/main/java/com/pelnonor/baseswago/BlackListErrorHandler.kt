/*
 * Sets the blacklist value to null when the wrapped call throws an exception.
 */
package com.pelnonor.baseswago

internal class BlackListErrorHandler(private val viewModel: UserVm) : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		viewModel.blacklist().value = null
	}
}
