/*
 * Adapts either a square moment (MomentModel) or a live room (RoomModel) to the RoomInfo
 * interface, so callers read one set of properties whatever the source. Several getters branch on
 * ImRoomManager.mode: mode 0 reads momentModel, any other mode reads roomModel. The rest read
 * roomModel alone or local fields. Each getter falls back to an empty string, "0", 0, 1 or false
 * when its model is null, and reading roomType with a momentModel set also rewrites roomTypeEnum.
 */
package com.pelnonor.room.bean

import app.room.ImRoomManager
import app.room.RoomInfo
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.model.live.RoomModel
import com.pelnonor.room.enum_.RoomType

class UserRoomModel : RoomInfo {

    //广场的房间信息
    var momentModel: MomentModel? = null

    //直播间的房间信息
    var roomModel: RoomModel? = null

    //广场房间类型
    var roomTypeEnum: RoomType = RoomType.VIDEO

    var selectedBgUrl: String = ""

    var passwordStatus: Int = 0

    var password: String = ""

    //自己在当前房间的角色
    var userInRoomIsAdmin: Int = 0

    /**
     * Computed on every read, so changing ImRoomManager.mode or replacing a model changes the
     * result without rebuilding this object.
     */
    override val roomId: String
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.id ?: ""
            } else {
                roomModel?.id ?: ""
            }
        }

    // Derives the room type from the moment's broadcast status and type, caching it in roomTypeEnum
    override val roomType: Int
        get() {
            // With no momentModel the stored roomTypeEnum is returned as is: VIDEO unless it was
            // assigned earlier, directly or by a previous read.
            if (momentModel != null) {
                // Example: status 1 with type 2 gives AUDIO, status 0 gives HOUSE whatever the
                // type, and status 1 with type 3, or status 2, gives NULL.
                when (momentModel!!.user_broadcast_status) {
                    0 -> {
                        roomTypeEnum = RoomType.HOUSE
                    }

                    1 -> {
                        when (momentModel!!.user_broadcast_type) {
                            1 -> roomTypeEnum = RoomType.VIDEO
                            2 -> roomTypeEnum = RoomType.AUDIO
                            else -> roomTypeEnum = RoomType.NULL
                        }
                    }

                    else -> roomTypeEnum = RoomType.NULL
                }
            }
            return roomTypeEnum.code
        }
    /**
     * Uses the same id and the same mode rule as roomId.
     */
    override val anchorId: String
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.id ?: ""
            } else {
                roomModel?.id ?: ""
            }
        }

    val badgeSpecial: String
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.badge_special ?: ""
            } else {
                roomModel?.badge_special ?: ""
            }
        }

    override val channelName: String
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.user_account ?: ""
            } else {
                roomModel?.user_account ?: ""
            }
        }

    val chatSpecial: String
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.chat_special ?: ""
            } else {
                roomModel?.chat_special ?: ""
            }
        }

    override val headSpecial: String
        get() {
            return if (ImRoomManager.mode == 0) {
                roomModel?.broadcast_head_special ?: ""
            } else {
                roomModel?.head_special ?: ""
            }
        }

    /**
     * Outside mode 0 this is always false; in mode 0 a null momentModel also gives false, since
     * null == 1 is false.
     */
    override val isRobot: Boolean
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.is_robot == 1
            } else {
                false
            }
        }

    override val roomCover: String
        get() {
            return if (ImRoomManager.mode == 0) {
                momentModel?.user_head_img_url ?: ""
            } else {
                roomModel?.user_head_img_url ?: ""
            }
        }
    /**
     * From here on the getters ignore mode and read roomModel only, so with only momentModel set
     * they all return their defaults.
     */
    override val agoraToken: String
        get() = roomModel?.rtc_token ?: ""
    override val anchorCode: String
        get() = roomModel?.user_account ?: ""

    override val anchorName: String
        get() = roomModel?.user_name ?: ""

    override val anchorType: Int
        get() = roomModel?.anchor_type ?: 0

    override val audioNotice: String
        get() = roomModel?.yuying_notice_content ?: ""

    override val broadcastId: String
        get() = roomModel?.broadcast_id ?: ""
    override val gameApiBaseUrl: String
        get() = roomModel?.game_api_url ?: ""

    override val gameDownLoadUrl: String
        get() = roomModel?.game_down_url ?: ""

    override val gameType: Int
        get() = roomModel?.game_type ?: 0

    override val gameUrl: String
        get() = roomModel?.game_url ?: ""

    override val gameVersion: Int
        get() = roomModel?.game_version ?: 0

    override val isFans: Int get() = roomModel?.is_fans ?: 0

    override val isFollow: Int get() = roomModel?.is_follow ?: 0

    override val isFullGame: Boolean get() = roomModel != null && roomModel!!.is_full_game == 1
    /**
     * Defaults to "0" rather than an empty string, as do roomHot, roomIncome and fanScore.
     */
    override val likeNum: String
        get() = roomModel?.give_val ?: "0"

    /**
     * Reads momentModel in every mode, and does not read the local passwordStatus field.
     */
    override val passStatus: Int
        get() = momentModel?.broadcast_password_status ?: 0

    /**
     * Comes only from userInRoomIsAdmin, which stays 0 until a caller sets it.
     */
    override val roomAdmin: Int
        get() = userInRoomIsAdmin

    override val roomBg: String
        get() = roomModel?.broadcast_bg_url ?: ""

    override val roomGroupId: String
        get() = roomModel?.im_group_id ?: ""

    override val roomHot: String
        get() = roomModel?.broadcast_hot ?: "0"

    override val roomIncome: String
        get() = roomModel?.broadcast_income_coins ?: "0"

    override val roomSystemMsg: String
        get() = roomModel?.broadcast_notice_content ?: ""

    /**
     * Defaults to 1, not 0, when roomModel is null.
     */
    val fanClubLevel: Int
        get() = roomModel?.fans_level ?: 1

    val fanScore: String
        get() = roomModel?.fans_score ?: "0"

    val joinSpecial: String
        get() = roomModel?.join_special ?: ""
}
