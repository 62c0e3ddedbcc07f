/*
 * Download success callback: it logs, then starts a GlobalScope coroutine on the IO dispatcher
 * that unzips the file at the URI's path into AppConfig.lottieFilePath plus a trailing separator.
 * The method returns before extraction finishes. The second log line runs only after upZipFile
 * returns.
 */
package com.pelnonor.home

import android.net.Uri
import app.config.AppConfig
import com.pelnonor.baseswago.util.FileUtil
import com.pelnonor.baseswago.util.LogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object DownloadSuccessHandler : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        LogUtil.d("资源", "下载成功")
        GlobalScope.launch(Dispatchers.IO) {
            FileUtil.upZipFile(
                uri.path.toString(),
                AppConfig.lottieFilePath + File.separator
            )
            LogUtil.d("资源", "解压成功")
        }
    }
}
