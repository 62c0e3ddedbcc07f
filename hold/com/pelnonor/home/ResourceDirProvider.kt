package com.pelnonor.home

import app.config.AppConfig

internal object ResourceDirProvider : () -> Any? {
    override fun invoke(): Any? = AppConfig.lottieFilePath

}
