package com.pelnonor.baseswago.model.live.audio

/** 邀请上麦-model */
data class IMAudioModel(
    val roomId: String,  //房间号
    val roomSessionId: String,//直播id
    val maiIndex: Int,
    val receiverId: String,//被邀请id
    val action: Int,
    val inviteName: String,//邀请人昵称
    val inviteAvatar: String,//邀请人头像
    val applyId: String,

    val voice_jifen: String,//积分
    val notice: String,
    val head_special: String
)
