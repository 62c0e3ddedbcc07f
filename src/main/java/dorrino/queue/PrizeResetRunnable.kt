package dorrino.queue

import android.view.View
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.dorrino.DorriNoView

/**
 * Clears the prize display by stopping vibration, hiding layoutPrizeContent, svgaCombo and layoutPrize, and blanking tvReceiverName and tvSenderName.
 * INVISIBLE keeps their layout space. binding must be non-null when this runs.
 */
class PrizeResetRunnable(private val owner: DorriNoView) : Runnable {
    override fun run() {
        LogUtil.d("winPrizeRunnable", "clPrize")
        owner.vibrator?.cancel()
        owner.binding!!.layoutPrizeContent.visibility = View.INVISIBLE
        owner.binding!!.tvReceiverName.text = ""
        owner.binding!!.svgaCombo.visibility = View.INVISIBLE
        owner.binding!!.tvSenderName.text = ""
        owner.binding!!.layoutPrize.visibility = View.INVISIBLE
    }
}
