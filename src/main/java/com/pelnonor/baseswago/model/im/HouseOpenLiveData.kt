package com.pelnonor.baseswago.model.im

/**
 * Every field has a default, so a no-argument instance is possible.
 */
data class HouseOpenLiveData(
    val roomId: String = "",// 房间id
    val anchorId: String = "", // 主播ID
    val anchorName: String = "", // 主播名字
    val anchorAvatar: String = "", // 主播头像
    val userBroadcastPasswordStatus: Int = 0, //密码标识
    val userBroadcastType: Int = 0 //直播项目类型
)
