package com.pelnonor.baseswago.model.live.game

/**
 * Games of the room's game list.
 */
data class GameListModel(
    var game: List<GameModel>? = null
)
