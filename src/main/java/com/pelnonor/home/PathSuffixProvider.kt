/*
 * Supplies the suffix with the file separator in front, for example "x" becomes "/x".
 */
package com.pelnonor.home

import java.io.File

internal class PathSuffixProvider(private val suffix: String) : () -> String? {

    override fun invoke(): String? = File.separator + suffix

}
