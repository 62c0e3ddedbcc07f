/*
 * Ties the banner's slide animation to the banner's visibility and to its busy flag.
 */
package roomjoin

import android.animation.Animator
import android.view.View

class JoinAnimatorListener(private val banner: JoinRoomBanner) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        banner.rootView?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(p0: Animator) {
        if (banner.svgaView?.isAnimating == true) {
            banner.svgaView?.stopAnimation()
        }
        banner.rootView?.visibility = View.INVISIBLE
        // Clearing the flag lets the banner's queue thread post the next entry; a cancel of a
        // running set also ends here.
        banner.isShowing = false
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
