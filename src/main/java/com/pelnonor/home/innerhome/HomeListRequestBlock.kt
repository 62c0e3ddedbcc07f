/*
 * Fetches one page of home users for the given page and type and posts the list to followMoments.
 * An ApiException posts null instead, and other errors leave the value unchanged.
 */
package com.pelnonor.home.innerhome

import app.api.ServiceHub
import com.pelnonor.baseswago.util.BaseViewModel
import app.network.ApiException

internal class HomeListRequestBlock(
    private val page: Int,
    private val pageSize: Int,
    private val type: Int,
    private val viewModel: HomeVm
) : Function1<BaseViewModel.CoroutineScopeX, Unit> {

    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            val model = ServiceHub.homeApi.getHomeUsers(page, pageSize, type)
            // A null model also posts null, matching the error case.
            viewModel.followMoments.value = model?.list
        }
        scope.requestError { error ->
            if (error is ApiException) {
                viewModel.followMoments.value = null
            }
        }
    }
}
