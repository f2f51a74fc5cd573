/*
 * Counts the days between two dates from their millisecond difference, then may add one day by
 * comparing calendar day-of-month values.
 */
package com.fenrebex.citysharehouse.utils

import java.util.Calendar
import java.util.Date

class KotlinTimeUtiles {
    companion object {
        fun getTimeDistance(beginDate: Date, endDate: Date): Int {
            val beginCalendar = Calendar.getInstance()
            beginCalendar.time = beginDate
            val endCalendar = Calendar.getInstance()
            endCalendar.time = endDate
            // Integer division truncates partial days, e.g. dates 36 hours apart give time = 1.
            val time = ((endCalendar.time.time - beginCalendar.time.time) / (1000 * 60 * 60 * 24)).toInt()
            endCalendar.add(Calendar.DATE, -time)
            endCalendar.add(Calendar.DATE, -1)
            var num = 0
            // num is always 0; one is added only when begin's day-of-month equals end moved back
            // time+1 days, e.g. Jan 1 00:00 to Jan 2 12:00 compares 1 with 31 and returns 1.
            return if (beginCalendar.get(Calendar.DATE) == endCalendar.get(Calendar.DATE)) time + num + 1 else time + num
        }

    }
}
