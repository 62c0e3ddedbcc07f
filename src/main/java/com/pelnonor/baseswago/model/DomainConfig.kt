/*
 * Wraps a single host string, which defaults to empty when omitted.
 */
package com.pelnonor.baseswago.model

data class DomainConfig(
    val host: String = ""
)
