package com.galtevio.migu.app.UseTimeStatistic.utils

import java.util.Calendar

object DateTransUtils {
    const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L

    /** The start (00:00:00.000, local time) of the day that holds time. */
    fun getZeroClockTimestamp(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
