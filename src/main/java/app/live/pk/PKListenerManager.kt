/*
 * Process-wide holder for the current PK status and id, plus the registered PKListener callbacks;
 * reset restores the defaults 1 and "0".
 */
package app.live.pk

import java.util.ArrayList

object PKListenerManager {
    /**
     *      PK 状态
     */
    var pkStatus = 1

    var pkId = "0"

    /**
     * A plain ArrayList, so adding a listener twice keeps two entries, and removeListener drops
     * only the first match.
     */
    val listeners=ArrayList<PKListener>()
    /**
     *        状态重置
     */
    fun reset() {
        pkStatus = 1
        pkId = "0"
    }

    fun addListener(ipkListener: PKListener) {
        listeners.add(ipkListener)
    }

    fun removeListener(ipkListener: PKListener) {
        listeners.remove(ipkListener)
    }
}
