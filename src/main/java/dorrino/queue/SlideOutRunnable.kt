package dorrino.queue

import com.pelnonor.room.dorrino.DorriNoView

/**
 * Resets the view and parks layoutGift one width to its left, e.g. a width of 320 gives translationX -320.
 */
class SlideOutRunnable(private val owner: DorriNoView) : Runnable {

    override fun run() {
        owner.reset()
        owner.binding?.layoutGift?.let { it.translationX = -it.width.toFloat() }
    }
}
