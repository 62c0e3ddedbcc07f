/*
 * Loads the first page of home users plus the banner list and publishes both to the view model's
 * LiveData. An ApiException sets both to null, while other errors leave them unchanged.
 */
package com.pelnonor.home.innerhome

import app.api.ServiceHub
import com.pelnonor.baseswago.util.BaseViewModel
import app.network.ApiException

internal class HomeDataRequestBlock(
    private val pageSize: Int,
    private val type: Int,
    private val viewModel: HomeVm
) : Function1<BaseViewModel.CoroutineScopeX, Unit> {

    /**
     * Fixed at 1, so this block only fetches the opening page.
     */
    private val firstPage = 1

    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            val model = ServiceHub.homeApi.getHomeUsers(firstPage, pageSize, type)
            val banners = ServiceHub.homeApi.getBanners()
            // Both values are posted only after both calls have returned.
            viewModel.banners.value = banners
            viewModel.hotMoments.value = model?.list
        }
        scope.requestError { error ->
            if (error is ApiException) {
                viewModel.hotMoments.value = null
                viewModel.banners.value = null
            }
        }
    }
}
