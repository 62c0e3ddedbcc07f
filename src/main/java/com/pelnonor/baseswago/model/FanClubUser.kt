/*
 * Holds one fan club member's record; every field is required and none has a default.
 */
package com.pelnonor.baseswago.model

data class FanClubUser (
    val fans_score: String,
    val id: String,
    val user_head_img_url: String,
    val user_id: String,
    val user_name: String,
    val fans_level: Int,
    val user_level: Int
)
