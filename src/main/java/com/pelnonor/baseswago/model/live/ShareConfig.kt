/*
 * Holds a single read-only share_link string that may be omitted.
 */
package com.pelnonor.baseswago.model.live

data class ShareConfig(val share_link: String = "")
