/*
 * Wraps UsageStatsManager queries for a time window. One query returns the resume and pause
 * events, the other returns per-package aggregated stats that have some foreground time. Both look
 * the service up by name on every call and keep no state between calls.
 */
package com.galtevio.migu.app.UseTimeStatistic.utils

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context

import com.galtevio.migu.common.isNull

object EventUtils {
    val mUsageStats = "usagestats"

    fun getEventList(context: Context, startTime: Long, endTime: Long): List<UsageEvents.Event> {
        val eventList = mutableListOf<UsageEvents.Event>()
        val mService =
            context.getSystemService(mUsageStats) as UsageStatsManager
        val mUsageQueryEvents = mService.queryEvents(startTime, endTime)
        while (mUsageQueryEvents.hasNextEvent()) {
            // A fresh Event is created on each pass because getNextEvent fills the object passed
            // in, and reusing one would make every list entry the same object.
            val nextEvent = UsageEvents.Event()
            mUsageQueryEvents.getNextEvent(nextEvent)
            // Only ACTIVITY_RESUMED and ACTIVITY_PAUSED events are kept.
            if (!nextEvent.isNull()
                && (nextEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED
                        || nextEvent.eventType == UsageEvents.Event.ACTIVITY_PAUSED)
            ) {
                eventList.add(nextEvent)
            }
        }
        return eventList
    }

    fun getUsageList(context: Context, startTime: Long, endTime: Long): List<UsageStats> {
        val list: MutableList<UsageStats> = mutableListOf()
        val service =
            context.getSystemService(mUsageStats) as UsageStatsManager
        val map = service.queryAndAggregateUsageStats(startTime, endTime)
        // Entries with zero foreground time are dropped, and the output follows the map's
        // iteration order.
        for ((_, usageStats) in map) {
            if (usageStats.totalTimeInForeground > 0) {
                list.add(usageStats)
            }
        }

        return list
    }
}
