/*
 * Holds one Mai user's data; selected and head_special can change after creation.
 */
package com.pelnonor.baseswago.model.live.audio

data class MaiUserInfo(
    val user_head_img_url: String,//麦用户头像
    val user_id: String,//麦用户id
    val user_name: String,//麦用户name
    var selected: Boolean,
    var head_special: String? = "",
)
