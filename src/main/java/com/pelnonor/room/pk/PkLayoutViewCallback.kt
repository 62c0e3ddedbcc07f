/*
 * When the PK result SVGA animation finishes, hides it and shows static win, fail or draw icons
 * for the self and peer sides.
 */
package com.pelnonor.room.pk

import android.view.View
import app.live.pk.PKListenerManager
import com.pelnonor.room.R
import com.opensource.svgaplayer.SVGACallback

class PkLayoutViewCallback(private val layoutView: PKLayoutView) : SVGACallback {
    override fun onFinished() {
        // Does nothing once the layout has no binding.
        layoutView.binding?.run {
            // Icons become visible only at status 3, the value PkVm sets when dispatching
            // onPunishPK; otherwise they keep their prior visibility while their images still
            // change.
            if (PKListenerManager.pkStatus == 3) {
                ivSelfPKResult.visibility = View.VISIBLE
                ivPeerPKResult.visibility = View.VISIBLE
            }

            svgPKResult.visibility = View.GONE

            // Results 3 and 4 mirror each other across the two sides, 5 gives both the draw icon,
            // and any other value leaves the images untouched.
            when (layoutView.getRoomResult()) {
                3 -> {
                    ivSelfPKResult.setImageResource(R.mipmap.icon_pk_win)
                    ivPeerPKResult.setImageResource(R.mipmap.icon_pk_fail)
                }

                4 -> {
                    ivSelfPKResult.setImageResource(R.mipmap.icon_pk_fail)
                    ivPeerPKResult.setImageResource(R.mipmap.icon_pk_win)
                }

                5 -> {
                    ivSelfPKResult.setImageResource(R.mipmap.icon_pk_draw)
                    ivPeerPKResult.setImageResource(R.mipmap.icon_pk_draw)
                }
            }
        }
    }

    override fun onRepeat() {
    }

    override fun onPause() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

}
