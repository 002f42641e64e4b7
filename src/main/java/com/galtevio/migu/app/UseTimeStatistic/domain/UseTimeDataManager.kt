/*
 * Turns a day's usage events into runs of consecutive same-package events, each summarised as a
 * UseTimeData. getEventList and getUsageList turn a day offset into a time window for EventUtils,
 * and getPackageInfoList feeds that event list into one of the two grouping methods. A run ends
 * wherever the package changes between neighbouring events, and its time is measured from its
 * first to its last timestamp, so grouping relies on the list's order.
 */
package com.galtevio.migu.app.UseTimeStatistic.domain

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.content.Context

import com.galtevio.migu.app.UseTimeStatistic.UseTimeData
import com.galtevio.migu.app.UseTimeStatistic.utils.DateTransUtils
import com.galtevio.migu.app.UseTimeStatistic.utils.EventUtils

class UseTimeDataManager(val context:Context) {

    /**
     * 得到每日事件
     */
    fun getPackageInfoList(
        packageName: String? = "all", dayNumber: Int = 0
    ): MutableList<UseTimeData> {
        // A null or empty name returns an empty list without querying. The literal "all" groups
        // every package; any other name keeps only that package's runs.
        if (packageName.isNullOrEmpty()) return mutableListOf()

        val eventList = getEventList(dayNumber)
        if (packageName == "all") {
            return getUseTimeDataList(eventList)
        }
        return getPackageUseTimeDataList(eventList, packageName)
    }

    /**
     * Collects each unbroken stretch of events for packageName, and an event from any other
     * package closes the stretch. Time is last minus first timestamp divided by 1000 and
     * truncated, so events at 1,000 and 4,500 ms give 3.
     */
    fun getPackageUseTimeDataList(
        eventList: List<UsageEvents.Event>, packageName: String?
    ): MutableList<UseTimeData> {
        val list = mutableListOf<UseTimeData>()
        if (packageName.isNullOrEmpty()) return list

        val currentEvents = mutableListOf<UsageEvents.Event>()
        eventList.forEach {
            if (packageName == it.packageName) {
                currentEvents.add(it)
            } else if (currentEvents.isNotEmpty()) {
                val firstEvent = currentEvents[0].timeStamp
                val lastEvent = currentEvents[currentEvents.lastIndex].timeStamp
                val result = (lastEvent - firstEvent) / 1000
                // toList copies the stretch because currentEvents is cleared and reused for the
                // next one.
                list.add(
                    UseTimeData(
                        result, currentEvents.size, packageName, currentEvents.toList()
                    )
                )
                currentEvents.clear()
            }
        }
        // Adds a stretch that reaches the end of the list, since no other-package event came to
        // close it.
        if (currentEvents.isNotEmpty()) {
            val result = (currentEvents[currentEvents.lastIndex].timeStamp - currentEvents[0].timeStamp) / 1000
            list.add(UseTimeData(result, currentEvents.size, packageName, currentEvents.toList()))
        }
        return list
    }

    /**
     * Each call takes the run sharing the first event's package, appends it to the shared
     * oneTimeList and recurses on the rest, so runs come out in list order: A,A,B,A gives A(2),
     * B(1), A(1).
     */
    fun getUseTimeDataList(
        eventList: List<UsageEvents.Event>, oneTimeList: MutableList<UseTimeData> = mutableListOf()
    ): MutableList<UseTimeData> {
        if (eventList.isEmpty()) {
            return oneTimeList
        }
        val mForegroundEventList = mutableListOf<UsageEvents.Event>()
        //目前的应用名
        val packageName = eventList[0].packageName
        val iterator = eventList.iterator()

        while (iterator.hasNext()) {
            val event = iterator.next()
            if (packageName == event.packageName) {
                mForegroundEventList.add(event)
            } else {
                // events from the first switch to another app onwards
                val remainList = eventList.dropWhile { packageName == it.packageName }
                val firstEvent = mForegroundEventList[0].timeStamp
                val lastEvent = mForegroundEventList[mForegroundEventList.lastIndex].timeStamp
                val result = (lastEvent - firstEvent) / 1000
                val totalCount = mForegroundEventList.size
                oneTimeList.add(
                    UseTimeData(
                        result,
                        totalCount,
                        packageName,
                        mForegroundEventList
                    )
                )
                // The recursion fills the same oneTimeList, and break leaves the rest to it.
                getUseTimeDataList(remainList.toMutableList(), oneTimeList)
                break
            }
        }
        // This is true only when no switch happened. After a switch the sizes differ, so the run
        // is not added twice.
        if (mForegroundEventList.size == eventList.size) {
            val result = (mForegroundEventList[mForegroundEventList.lastIndex].timeStamp - mForegroundEventList[0].timeStamp) / 1000
            oneTimeList.add(UseTimeData(result, mForegroundEventList.size, packageName, mForegroundEventList))
        }
        return oneTimeList
    }

    /**
     * 得到天数里的事件列表
     */
    fun getEventList(dayNumber: Int): List<UsageEvents.Event> {
        var startTime: Long
        var endTime: Long
        // Day 0 runs from getZeroClockTimestamp of now up to the current moment.
        if (dayNumber == 0) {
            endTime = System.currentTimeMillis()
            startTime = DateTransUtils.getZeroClockTimestamp(endTime)
        } else {
            // For dayNumber n of 1 or more, the window ends 1 ms before getZeroClockTimestamp of
            // now minus n-1 days and starts DAY_IN_MILLIS - 1 ms earlier. It therefore spans
            // exactly DAY_IN_MILLIS ms, counting both ends.
            endTime =
                DateTransUtils.getZeroClockTimestamp(System.currentTimeMillis() - (dayNumber - 1) * DateTransUtils.DAY_IN_MILLIS) - 1
            startTime = endTime - DateTransUtils.DAY_IN_MILLIS + 1
        }
        return EventUtils.getEventList(context, startTime, endTime)
    }

    /**
     * 通过天数获取应用使用时间
     */
    fun getUsageList(dayNumber: Int): List<UsageStats> {
        // Uses the same window rules as getEventList but returns aggregated stats.
        val startTime: Long
        val endTime: Long
        if (dayNumber == 0) {
            endTime = System.currentTimeMillis()
            startTime = DateTransUtils.getZeroClockTimestamp(endTime)
        } else {
            endTime =
                DateTransUtils.getZeroClockTimestamp(System.currentTimeMillis() - (dayNumber - 1) * DateTransUtils.DAY_IN_MILLIS) - 1
            startTime = endTime - DateTransUtils.DAY_IN_MILLIS + 1
        }
        return EventUtils.getUsageList(context, startTime, endTime)
    }

}
