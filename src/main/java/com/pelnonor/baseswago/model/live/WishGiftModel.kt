package com.pelnonor.baseswago.model.live

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 愿望礼物模型
 */
data class WishGiftModel(
      val list : CopyOnWriteArrayList<WishGift>,
        val user_broadcast_gift_show: Int,
 val broadcast_type : Int ,  // 直播类型
val room_id : String,
)
