package app.livemic

import com.pelnonor.baseswago.model.live.mic.LianMaiIMModel

/**
 * Told when a co-host link (连麦) starts or ends in the current room.
 */
interface LianMaiListener {
    fun onLianMaiJoined(model: LianMaiIMModel)

    fun onLianMaiLeft(model: LianMaiIMModel)
}
