package com.pelnonor.home.official

import app.api.ServiceHub

// Loads one page of official messages, 20 per page
internal suspend fun OfficialListRequest(page: Int, viewModel: OfficialVm) {
    val result = ServiceHub.homeApi.getOfficialMessages(page, 20)
    // Holds only this page; the activity's observer appends it to the rows already shown.
    viewModel.list.value = result?.list
}
