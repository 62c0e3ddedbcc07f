/*
 * Links a user to an agent, with a log id and broadcast level; every field has a default, so it
 * can be built with no arguments.
 */
package com.pelnonor.baseswago.model.im

data class BindAnchorData(

    val userId: String = "", // 绑定用户id
    val agentId: String = "", // 经纪人id
    val agentName: String = "", // 经纪人用户名
    val agentNickName: String = "", // 经纪人昵称
    val logId: Int = 0, // 日志id
    val broadcastLevel: Int = 0
)
