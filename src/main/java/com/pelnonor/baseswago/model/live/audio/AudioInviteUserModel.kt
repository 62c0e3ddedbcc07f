package com.pelnonor.baseswago.model.live.audio

/**
 * 语聊主播端邀请连麦，查询列表用户
 */
data class AudioInviteUserModel

(
    val id:String,//房间主播id
    val user_id:String,//用户id
    val user_name:String,//用户名
    val user_head_img_url:String,//用户头像
    val user_wealth_level:Int

) {

}
