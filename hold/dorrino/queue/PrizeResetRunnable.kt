package dorrino.queue

import android.view.View
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.dorrino.DorriNoView

/**
 * Clears the prize display by stopping vibration, hiding d, n and c, and blanking r and s.
 * INVISIBLE keeps their layout space. binding must be non-null when this runs.
 */
class PrizeResetRunnable(private val owner: DorriNoView) : Runnable {
    override fun run() {
        LogUtil.d("winPrizeRunnable", "clPrize")
        owner.vibrator?.cancel()
        owner.binding!!.d.visibility = View.INVISIBLE
        owner.binding!!.r.text = ""
        owner.binding!!.n.visibility = View.INVISIBLE
        owner.binding!!.s.text = ""
        owner.binding!!.c.visibility = View.INVISIBLE
    }
}
