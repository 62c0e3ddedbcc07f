/*
 * A receiver's index, id and name stay fixed; dx, dy and offSetY stay mutable.
 */
package com.pelnonor.baseswago.model.live.audio

data class Receiver(
    val maiIndex: Int, // 接收者位置
    val receiverId: String,// 接收者的id
    val receiverName: String,// 接收者的名字
    var dx: Float,
    var dy: Float,
    var offSetY: Float
)
