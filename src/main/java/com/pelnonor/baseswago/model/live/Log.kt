/*
 * Holds an ID with a user's name and head image URL.
 */
package com.pelnonor.baseswago.model.live

data class Log(
    val id: String,
    val user_head_img_url: String,
    val user_name: String,
)
