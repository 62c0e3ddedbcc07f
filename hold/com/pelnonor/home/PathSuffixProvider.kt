package com.pelnonor.home

import java.io.File

internal class PathSuffixProvider(private val suffix: String) : () -> Any? {

    override fun invoke(): Any? = File.separator + suffix

}
