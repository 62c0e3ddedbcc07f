/*
 * Holds a black user's head image URL, id and name, each defaulting to an empty string.
 */
package com.pelnonor.baseswago.model.mine

data class RoomBlack  (var black_user_head_img_url: String = "",
                       var black_user_id: String = "",
                       var black_user_name: String = ""
)
