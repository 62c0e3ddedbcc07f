package com.pelnonor.baseswago.model

/**
 * One room admin row of RoomManagerModel.
 */
data class ListBean(
    var admin_user_id: String = "",
    var admin_user_name: String = "",
    var admin_user_head_img_url: String = "",
    var created_at: String = ""
)
