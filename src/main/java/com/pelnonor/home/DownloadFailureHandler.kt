/*
 * Download failure callback: logs one fixed debug message and does not use the throwable's
 * details.
 */
package com.pelnonor.home

import com.pelnonor.baseswago.util.LogUtil

internal object DownloadFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtil.d("资源", "下载失败")
    }
}
