package com.pelnonor.baseswago.model.im

/**
 * 游戏中奖票条
 */
class GamePrize : IPiaoTiao {
    /**
     * No constructor parameters, so every field keeps its empty default; coin is text.
     */
    val senderName: String = ""
    val senderId: String = "" //谁中奖
    val gameName: String = "" //游戏名称
    val coin: String = "" //中奖金额
    val headSpecial: String = "" // 头像特效
    val userHeadImgUrl: String = ""//用户头像url
}
