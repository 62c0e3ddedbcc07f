package com.pelnonor.baseswago.model.im

/**
 * 游戏数据
 */
data class GameData(
    val userId: String = "", //投注用户id
    val betsCamp: String = "0", //投注阵营
    val betsAmount: String = "0", //投注金额数
    val campTotalAmount: String = "0"// 阵营总投注数
)
