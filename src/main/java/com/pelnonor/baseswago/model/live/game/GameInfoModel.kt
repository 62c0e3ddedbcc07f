package com.pelnonor.baseswago.model.live.game

/**
 * Room, user and app facts handed to the game web page (getGameNeedInfo).
 */
data class GameInfoModel(
    var roomId: String = "",
    var userId: String? = null,
    var beautyId: String = "",
    var anchorType: Int = 0,
    var language: String = "",
    var versionCode: String = "",
    var channelId: String = "",
    var deviceId: String = "",
    var distributionId: String = "",
    var apiUrl: String = "",
    var gamesName: Int = 0,
    var token: String? = null
)
