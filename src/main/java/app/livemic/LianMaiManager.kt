package app.livemic

import com.pelnonor.baseswago.model.live.mic.LianMaiIMModel
import java.util.ArrayList

object LianMaiManager {
    /**
     *      连麦状态: 0 none, 1 on the link, 2 watching a link, 3 applied, 4 applied while a link runs
     */
    var seatIndex = 0

    /**
     *      当前连麦 id
     */
    var roomId = ""

    val listeners = ArrayList<LianMaiListener>()

    /**
     *        状态重置
     */
    fun reset() {
        seatIndex = 0
        roomId = ""
    }

    fun addListener(listener: LianMaiListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LianMaiListener) {
        listeners.remove(listener)
    }

    fun dispatchJoined(model: LianMaiIMModel) {
        listeners.forEach { it.onLianMaiJoined(model) }
    }

    fun dispatchLeft(model: LianMaiIMModel) {
        listeners.forEach { it.onLianMaiLeft(model) }
    }
}
