/*
 * Holds a bank user's id, pool coins and head image URL, plus a userId.
 */
package com.pelnonor.baseswago.model.im

data class BeautyHostGameData(
    val bankUserId: String,
    val bankPoolCoins: String,
    val bankHeadImgUrl: String,
    val userId: String
)
