/*
 * User reward record implementing IPiaoTiao, where type is the only reassignable field and every
 * string field starts empty.
 */
package com.pelnonor.baseswago.model.im

/**
 * 用户奖励票条
 */
class PiaoTiaoRewardsData : IPiaoTiao {
    var type: Int = 0 //类型
    val userName: String = "" //谁获的
    val sort: String = ""
    val winCoin: String = ""
    val actCoin: String = ""
}
