/*
 * Holds one run of same-package usage events with its span and event count.
 */
package com.galtevio.migu.app.UseTimeStatistic

import android.app.usage.UsageEvents

class UseTimeData(
    var totalTime:Long,
    var totalCount:Int,
    var packageName:String,
    var eventList:List<UsageEvents.Event>
)
