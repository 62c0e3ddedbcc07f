package com.pelnonor.baseswago.model.live

/**
 * 愿望礼物
 */
data class WishGift(
     val gift_icon_url: String,
     val gift_id: String,
     val gift_num: String,
//    将本次直播 收到的本礼物的数量
    var gift_receive_num: String,
     val gift_coins: String,
     val gift_name: String,
     val gift_id_name: String,
     val gift_ar_name: String,
     val gift_en_name: String
)
