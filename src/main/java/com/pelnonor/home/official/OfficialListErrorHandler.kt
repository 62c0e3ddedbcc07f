/*
 * Posts a null list on any exception, signalling an error state.
 */
package com.pelnonor.home.official

internal class OfficialListErrorHandler(private val viewModel: OfficialVm) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        viewModel.list.value = null
    }

}
