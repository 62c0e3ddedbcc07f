/*
 * Holds one row linking broadcast_user_id to user_id, with name, head image URL and timestamps all
 * kept as strings.
 */
package com.pelnonor.baseswago.model.mine

data class RoomBlackItem(
  var id: String = "",
  var broadcast_user_id: String = "",
  var user_id: String = "",
  var is_black: Int = 0,
  var is_forbid: Int = 0,
  var user_head_img_url: String = "",
  var user_name: String = "",
  var created_at: String = "",
  var updated_at: String = ""
)
