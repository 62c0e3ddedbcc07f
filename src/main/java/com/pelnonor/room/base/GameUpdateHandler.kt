/*
 * Hands each incoming GameModel to the fragment's setGameAndRefresh and behaves exactly like
 * GameRefreshHandler.
 */
package com.pelnonor.room.base

import com.pelnonor.baseswago.model.live.game.GameModel
import com.pelnonor.room.databinding.FragmentBaseComBinding

class GameUpdateHandler(
    private val fragment: BaseComFragment<FragmentBaseComBinding>
) : (GameModel) -> Unit {
    override fun invoke(game: GameModel) {
        fragment.setGameAndRefresh(game)
    }
}
