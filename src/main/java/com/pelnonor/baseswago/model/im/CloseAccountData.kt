/*
 * Holds the id of the user whose account is closed, defaulting to an empty string.
 */
package com.pelnonor.baseswago.model.im

data class CloseAccountData(
    val userId: String = "" //销户用户id
)
