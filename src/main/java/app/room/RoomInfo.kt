/*
 * Read-only description of one room that the room manager and its listeners pass around. Of its
 * properties, the room classes read only roomGroupId: ImRoomManager joins and quits this IM group,
 * and JoinGroupCallback compares it with the current room. Listeners receive the whole object with
 * each room event.
 */
package app.room

/**
 * 房间
 */
interface RoomInfo {
    /**
     * 房间id
     */
    val roomId: String
    /**
     * A mismatch between a finished join's group and ImRoomManager.roomInfo's value makes
     * JoinGroupCallback quit the group.
     */
    val roomGroupId: String
    val channelName:String
    val agoraToken:String

    val gameUrl: String
    val gameApiBaseUrl: String

    /**
     * 主播id
     */
    val anchorId: String

    /**
     * 主播名字
     */
    val anchorName: String

    val roomAdmin: Int

    /**
     * 房间类型
     */
    val roomType: Int

    /**
     * 主播人气
     */
    val roomHot: String
    val roomIncome: String

    /**
     * 声音
     */
    val audioNotice: String

    /**
     * 点赞人数
     */
    val likeNum: String
    val broadcastId: String

    /**
     * 显示房间背景
     */
    val roomBg: String

    /**
     * 是否关注了当前主播
     */
    val isFollow: Int

    /**
     * 是否粉丝
     */
    val isFans: Int
    val roomCover: String
    val isFullGame: Boolean


    val passStatus: Int

    /**
     * 是否机器人
     */
    val isRobot: Boolean

    /**
     * 头像框
     */
    val headSpecial: String

    val anchorCode: String
    val anchorType: Int

    val roomSystemMsg: String

    /** 游戏类型 */
    val gameType: Int
    /** 游戏版本 */
    val gameVersion: Int
    /** 游戏下载地址 */
    val gameDownLoadUrl: String
}
