package com.pelnonor.app

import android.os.CountDownTimer

class SkipCountDownTimer(private val activity: SplashActivity, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    /** Set when the count ends while the ad page is open; SplashActivity.onResume goes on then. */
    internal var endedAway = false

    /**
     * 计时过程显示
     * 每次计时的时间间隔
     * @param millisUntilFinished
     */
    override fun onTick(millisUntilFinished: Long) {
        val fl = millisUntilFinished / 1000
        activity.skipText?.text = "Skip ${fl + 1}"
    }

    /**
     * 计时完毕
     */
    override fun onFinish() {
        if (!activity.configLoaded) {
            endedAway = true
            return
        }
        activity.configLoaded = false
        activity.viewModel.checkLogin()
    }


}
