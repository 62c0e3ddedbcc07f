/*
 * Registers, on a scope the caller supplies, a request for the room's PK liver list. The list goes
 * to pkLiverList, and both a failed call and a missing response leave null there.
 */
package com.pelnonor.room.pk

import app.api.ServiceHub
import com.pelnonor.baseswago.model.live.pk.ListPKLiverModel
import com.pelnonor.baseswago.util.BaseViewModel

/**
 * 调用 ApiService.getPkList 拿主播 PK 列表, 写入 PkVm.pkLiverList, 错误时设为 null.
 */
internal class PkListRequestBlock(private val roomId: String, private val viewModel: PkVm) :
    (BaseViewModel.CoroutineScopeX) -> Unit {

    override fun invoke(scope: BaseViewModel.CoroutineScopeX) {
        scope.requestData {
            val api = ServiceHub.liveRoomApi
            val result: ListPKLiverModel? = api.getPkList(roomId)
            viewModel.pkLiverList.setValue(result?.list)
        }
        scope.requestError {
            viewModel.pkLiverList.setValue(null)
        }
    }
}
