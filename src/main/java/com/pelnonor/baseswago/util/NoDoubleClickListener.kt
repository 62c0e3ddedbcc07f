/*
 * Click listener base that passes a tap on to onClick() only if more than delayTime milliseconds
 * have gone by since the last tap it passed on.
 */
package com.pelnonor.baseswago.util

import android.view.View

abstract class NoDoubleClickListener : View.OnClickListener {

    companion object{
        const val delayTime = 500
    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        val time = currentTime-lastClickTime
        // Skipped taps do not move the window, so taps at t, t+300 and t+600 ms fire at t and
        // t+600.
        if(time> delayTime){
            lastClickTime = currentTime
            onClick()
        }
    }

    var lastClickTime:Long = 0

    abstract fun onClick()
}
