/*
 * Formats second counts as zero-padded clock strings and converts epoch milliseconds to a calendar
 * year; unitFormat supplies the two-digit padding for both clock formatters.
 */
package com.pelnonor.baseswago.util

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtil {
    /**
     * Minutes are not folded into hours: 3725 gives "62:05".
     */
    fun convertMinSecond(second: Long): String {
        if (second <= 0) {
            return "00:00"
        }
        val min = (second / 60).toInt()
        val sec = (second % 60).toInt()
        return "${unitFormat(min)}:${unitFormat(sec)}"
    }

    fun convertHours(second: Long): String {
        if (second <= 0) {
            return "00:00:00"
        }
        val min = (second / 60).toInt()
        if (min < 60) {
            val sec = (second % 60).toInt()
            return "00:${unitFormat(min)}:${unitFormat(sec)}"
        } else {
            val hour = min / 60
            // Durations of 100 hours or more are clamped; 360000 gives "99:59:59". For 3725: min
            // 62, hour 1, minute 2, sec 3725-3600-120 = 5, giving "01:02:05".
            if (hour > 99) {
                return "99:59:59"
            }
            val minute = min % 60
            val sec = (second - hour * 3600 - minute * 60).toInt()
            return "${unitFormat(hour)}:${unitFormat(minute)}:${unitFormat(sec)}"
        }
    }

    private fun unitFormat(i: Int): String = if (i in 0..9) {
        "0$i"
    } else {
        i.toString()
    }

    fun convertYear(dateTime: Long): Int {
        val date = Date(dateTime)
        // The pattern uses the default locale and time zone, so the same instant can give a
        // different year on devices in different zones.
        val format = SimpleDateFormat("yyyy")
        val s = format.format(date)
        return s.toInt()
    }

    fun formatMin(millSecond: Long): String {
        // The input is divided by 60 and truncated, so 150 gives "2min".
        val min = millSecond / 60
        return "${min}min"
    }
}
