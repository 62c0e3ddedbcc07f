package com.pelnonor.baseswago.model.live.game

/**
 * Games shown in the room's recommend banner.
 */
data class RecommendGameListModel(
    var list: ArrayList<GameModel> = arrayListOf()
)
