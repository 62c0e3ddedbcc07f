/*
 * Builds a request setup for BaseViewModel.CoroutineScopeX: invoking it registers an
 * OfficialListRequest for the given page and an OfficialListErrorHandler, both tied to vm.
 */
package com.pelnonor.home.official

import com.pelnonor.baseswago.util.BaseViewModel

internal class OfficialRequestBlock(private val page:Int,private val vm: OfficialVm):
    (BaseViewModel.CoroutineScopeX)->Unit {

    override fun invoke(coroutineScopeX: BaseViewModel.CoroutineScopeX) {
        coroutineScopeX.requestData { OfficialListRequest(page,vm) }
        coroutineScopeX.requestError(OfficialListErrorHandler(vm))
    }
}
