/*
 * Describes one lianmai user; id is the only non-null string, and level and is_pretty_account are
 * plain Ints.
 */
package com.pelnonor.baseswago.model.live.mic

data class LianMaiUserModel(
    val id: String,
    val user_id: String?,
    val lianmai_user_name: String?,
    val lianmai_user_head_img_url: String?,
    val lianmai_user_level: Int ,
    val is_pretty_account:Int,
)
