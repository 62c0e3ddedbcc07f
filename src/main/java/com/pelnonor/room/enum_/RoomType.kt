package com.pelnonor.room.enum_

enum class RoomType(val code:Int) {
    VIDEO(1),  //视频房
    AUDIO(2),   //语音房
    HOUSE(3),   //包间
    /**
     * Placeholder entry with code 0, outside the 1 to 3 room codes.
     */
    NULL(0)
}
