/*
 * Fetches a resource by source id and hands the body to the download helper, along with a target
 * directory, a file name and handlers for success and failure.
 */
package com.pelnonor.home

import app.api.ServiceHub
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.dowload

class DownloadJob(
    private val sourceId: String,
    private val fileName: String,
) {

    suspend fun run() {
        try {
            // A null body throws here and is only logged by the catch below.
            val body = ServiceHub.homeApi.download(sourceId)!!
            dowload(AppContext.getContext(), body) {
                hasSelfPath = ResourceDirProvider
                setFileName = PathSuffixProvider(fileName)
                success(DownloadSuccessHandler)
                error(DownloadFailureHandler)
            }.startDowload()
        } catch (e: Exception) {
            LogUtil.d("资源", "下载失败")
        }
    }
}
