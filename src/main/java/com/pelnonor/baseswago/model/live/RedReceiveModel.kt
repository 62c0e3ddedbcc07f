/*
 * One receive record: time, coin amount, user image, id, name and max_user.
 */
package com.pelnonor.baseswago.model.live

data class RedReceiveModel(
    val created_at: String,
    val package_coins: String,
    val user_head_img_url: String,
    val user_id: String,
    val user_name: String,
    val max_user: Int,
)
