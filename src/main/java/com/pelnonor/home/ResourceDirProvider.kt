/*
 * Supplies AppConfig.lottieFilePath, the same directory that DownloadSuccessHandler unzips into.
 */
package com.pelnonor.home

import app.config.AppConfig

internal object ResourceDirProvider : () -> String {
    override fun invoke(): String = AppConfig.lottieFilePath

}
