/*
 * Converts between date strings, epoch-millisecond timestamps, Date and Calendar objects, and
 * short Chinese or English text for elapsed times and durations. All functions sit in the
 * companion object and keep no state between calls; most build a new SimpleDateFormat per call,
 * which uses the default time zone and locale unless a Locale is passed. Date helpers parse
 * "yyyy-MM-dd" strings to local midnight, move by whole days with Calendar.add or multiples of
 * ONE_DAY_MS, and format the result back. Duration helpers split a millisecond or second count by
 * division and remainder, then choose a text template by the largest nonzero unit. Outside input
 * is read only in getCurrentTime, from a stored "CURRENT_TIME_FLAG" string through MMKVUtils, and
 * in formatPublishTime, from string resources of the passed Context.
 */
package com.jalnevel.module.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.stringToTimestamp
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Has no instance members, so every function is called through the class name, for example
 * TimeUtils.getTimeString(ts).
 */
class TimeUtils {
    companion object {
        // 一天的毫秒数(24小时)
        private const val ONE_DAY_MS = 1000 * 60 * 60 * 24L
        //那么可以定义一个 String 转 Long 的方法
        fun stringToTimestamp(str: String): Long {
            // Parses a date-only string as midnight in the default time zone. A one-argument call
            // binds to this overload rather than the defaulted one below, because Kotlin prefers
            // the candidate that needs no default values.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd")
            // An unparseable string makes parse throw ParseException, which is not caught here and
            // reaches the caller.
            val date = simpleDateFormat.parse(str)
            return date.time
        }

        /**
         * 将 2020-01-31 00:00  转换为时间戳
         */
        fun stringToTimestamp(str: String,pattern: String = "yyyy-MM-dd HH:mm"): Long {
            // Reached only when a pattern is passed explicitly. With the "yyyy-MM-dd HH:mm"
            // pattern, "2020-01-31 00:00" parses to local midnight of that day, and text that does
            // not fit the pattern throws ParseException.
            val simpleDateFormat = SimpleDateFormat(pattern)
            val date = simpleDateFormat.parse(str)
            return date.time
        }
        /**
         * Formats a millisecond timestamp as its local calendar date, dropping the time of day.
         */
        @SuppressLint("SimpleDateFormat")
        fun getLSYYYYMMDD(time: Long): String {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(Date(time))
        }

        /**
         * Returns the calendar day after dateStr in the same "yyyy-MM-dd" layout, or null when the
         * string cannot be parsed.
         */
        fun getNextDate(dateStr: String): String? {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val date = format.parse(dateStr)

                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar.add carries into month and year, so "2020-12-31" gives "2021-01-01" and
                // "2020-02-28" gives "2020-02-29".
                calendar.add(Calendar.DATE, 1)

                return format.format(calendar.time)
            } catch (e: ParseException) {
                e.printStackTrace()
                return null
            }
        }

        //计算相差几天
        fun calculateInterval(startTime: String, endTime: String): Long {
            var intervalDay = 0L
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val startDate = sdf.parse(startTime)
            val endDate = sdf.parse(endTime)
            val startCalendar = GregorianCalendar()
            //使用给定的 Date 设置此 Calendar 的时间
            startCalendar.setTime(startDate)
            //需要将格式统一化，否则时分秒会对相减造成干扰
            val endCalendar = GregorianCalendar()
            endCalendar.setTime(endDate)
            val startTime1 = startCalendar.getTimeInMillis()
            //计算 时间差
            val endTime1 = endCalendar.getTimeInMillis()
            // Both strings were parsed to local midnight, so dividing the millisecond gap by one
            // day gives whole days: "2020-01-01" to "2020-01-31" gives 30, and a reversed pair
            // gives a negative count.
            intervalDay = (endTime1 - startTime1) / ONE_DAY_MS
            return intervalDay
        }

        fun calculateInterval(startTime: Long, endTime: Long): Long {
            // Dividing each timestamp by a day length groups them by UTC day, not local day. The
            // same group gives 0; otherwise the result is the whole days of the difference plus
            // one, so two times one hour apart across a UTC midnight give 0 + 1 = 1, and times
            // exactly 48 hours apart give 2 + 1 = 3.
            return if (startTime / TimeUnit.DAYS.toMillis(1) == endTime / TimeUnit.DAYS.toMillis(1)) {
                0
            } else TimeUnit.MILLISECONDS.toDays(endTime - startTime) + 1
        }

        /**
         * Counts the days left until endTime from now, with a partial day counted as a full one: 1
         * ms ahead gives 0 + 1 = 1, and 25 hours ahead gives 1 + 1 = 2. An endTime at or before
         * now gives 0.
         */
        fun calculateInterval(endTime: Long): Int {
            var intervalDay = 0
            val startTime = System.currentTimeMillis()
            intervalDay = if(endTime>startTime){
                ((endTime - startTime) / ONE_DAY_MS).toInt()+1
            }else{
                0
            }
            return intervalDay
        }

        /**
         * 判断日期d1和d2两个日期大小<br></br>
         * 如果d1大于d2，返回1<br></br>
         * 如果d1小于d2，返回-1<br></br>
         * 如果d1等于d2，返回0<br></br>
         * @param d1
         * @param d2
         * @return
         */
        fun compareDate(d1: Date, d2: Date): Int {
            //方法一，参数均为Date类型
            return if (d1.time > d2.time) {
                1
            } else if (d1.time < d2.time) {
                -1
            } else {
                0
            }
        }

        /**
         * 获取时间增加一年之后的日期
         */
        fun getOneYear(): Date {
            // Calendar.add on YEAR keeps the month and day and pins an invalid day to the month
            // end, so running on Feb 29 gives Feb 28 of the next year at the same time of day.
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, 1)
            return calendar.time
        }

        /**
         * 将日期转成字符串 yyyy-MM-dd HH:mm
         */
        fun dateToStr(date: Date): String =
            dateToStr(date, "yyyy-MM-dd HH:mm")

        /**
         * Calls that pass only a Date bind to the one-parameter overload above and get "yyyy-MM-dd
         * HH:mm". This overload formats with whatever pattern is passed.
         */
        fun dateToStr(date: Date, format: String = "yyyy-MM-dd"): String {
            return SimpleDateFormat(format).format(date)
        }

        /**
         * Month and day are zero-padded, so 5 January 2020 renders as 2020年01月05日.
         */
        fun dateToStr2(date: Date): String {
            val simpleDateFormat =
                SimpleDateFormat("yyyy年MM月dd日")
            return simpleDateFormat.format(date)
        }

        /**
         * 格式化时间为 今天 12:00 昨天 12:00 1月16日 12:00 2018年1月16日12:00
         * @param timestamp 时间戳
         */
        fun getTimeString(timestamp: Long): String {
            // Starting with an empty string means that when formatting throws, the caller gets ""
            // after the error is logged.
            var time = ""
            // Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through Saturday as
            // 7.
            val weekOfDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
            try {
                val today = Calendar.getInstance()
                val otherDay = Calendar.getInstance()
                otherDay.timeInMillis = timestamp
                // Compares with the current local time by year, then month, then the difference in
                // day of month. The same day shows only the time, one day earlier adds the
                // yesterday prefix, two to six days earlier shows the weekday name, other dates in
                // the year show month and day, and other years show the full date.
                if (today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)) {
                    if (today.get(Calendar.MONTH) == otherDay.get(Calendar.MONTH)
                    ) {
                        // The difference is today's day of month minus the timestamp's. A later
                        // day in the same month gives a negative value and takes the else branch:
                        // with today the 10th and the timestamp the 12th, -2 gives a month-day
                        // label.
                        when (today.get(Calendar.DATE) -
                                otherDay.get(Calendar.DATE)) {
                            0 -> {
                                time = getTime(timestamp, "HH:mm")
                            }

                            1 -> {
                                time = "昨天 " + getTime(timestamp, "HH:mm")
                            }

                            in (2..6) -> {
                                // A timestamp on a Wednesday has DAY_OF_WEEK 4, which selects
                                // index 3 of weekOfDays.
                                time = weekOfDays[otherDay.get(Calendar.DAY_OF_WEEK) - 1] + " " + getTime(
                                    timestamp,
                                    "HH:mm"
                                )
                            }

                            else -> {
                                time = getTime(timestamp, "M月d日 HH:mm")
                            }
                        }
                    } else {
                        time = getTime(timestamp, "M月d日 HH:mm")
                    }
                } else {
                    time = getTime(timestamp, "yyyy年M月d日 HH:mm")
                }
            } catch (e: Exception) {
                // Exception.message can be null, and Log.e takes a non-null String here, so "" is
                // logged in that case.
                Log.e("getTimeString", e.message ?: "")
            }
            return time
        }

        /**
         * 是否是本年
         */
        fun isCurrentYear(timestamp: Long): Boolean {
            // Compares calendar years in the default time zone. A timestamp at 23:00 on Dec 31 of
            // last year gives false even if it was only an hour ago.
            val today = Calendar.getInstance()
            val otherDay = Calendar.getInstance()
            otherDay.timeInMillis = timestamp
            return today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)
        }

        /**
         * Overloads getTime(Long) by parameter count. It wraps the millis in a Date and passes
         * them to dateFormat.
         */
        fun getTime(time: Long, pattern: String): String {
            return dateFormat(Date(time), pattern)
        }

        /**
         * The pattern is used unchecked; an invalid pattern makes the SimpleDateFormat constructor
         * throw IllegalArgumentException, which getTimeString's catch would absorb.
         */
        fun dateFormat(date: Date, pattern: String): String {
            val simpleDateFormat = SimpleDateFormat(pattern)
            return simpleDateFormat.format(date)
        }

        /**
         * 时间转换
         */
        fun formatLongToTimeStr(time: Int): String {
            // Splits a seconds count into hours, minutes and seconds, and pads each part under 10
            // with a zero. For 3725, minute becomes 62 and second 5, then hour 1 and minute 2,
            // giving "01:02:05".
            var hour = 0
            var minute = 0
            var second = time
            if (second >= 60) {
                minute = second / 60
                second %= 60
            }
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }

            return "${if (hour<10) "0$hour" else hour}:${if (minute<10) "0$minute" else minute}:${if (second<10) "0$second" else second}"
        }

        /**
         * 刚刚10秒以内
         * 10秒前1秒-59秒前
         * 1分钟前 1分钟-59分钟前
         * 1小时前 1小时-23小时前
         */
        fun getTimeString2(timestamp: Long): String {
            val curTime = System.currentTimeMillis()
            // Elapsed milliseconds since timestamp; a timestamp in the future makes this negative.
            val time = curTime - timestamp
            val second = time / 1000
            val min = time / (60 * 1000)
            val hour = time / (60 * 60 * 1000)
            val day = time / ONE_DAY_MS
            // Branches are tested in order, so a year or more is checked before the short ranges
            // and always gets an absolute date with the year.
            when {
                day >= 365 -> {
                    return SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).format(
                        Date(timestamp)
                    )
                }
                // Integer division truncates, so anything under 10000 ms elapsed counts as "刚刚".
                second in 0..9 -> return "刚刚"
                // Only 10 to 59 seconds get here, because 0 to 9 matched above, and for these
                // values sec / 1000 equals second.
                second in 1..59 -> {
                    val sec = time % (60 * 1000)
                    return "${(sec / 1000).toInt()}秒前"
                }
                // For 125000 ms elapsed, min is 2, the remainder modulo one hour is 125000, and
                // dividing by 60000 gives "2分钟前".
                min in 1..59 -> {
                    val minute = time % (60 * 60 * 1000)
                    return "${(minute / (60 * 1000)).toInt()}分钟前"
                }
                // Elapsed times of one to 23 hours print the truncated hour count, so 5 h 30 min
                // gives 5. From 24 hours up to 364 days, control falls to the month-day layout
                // without a year.
                hour in 0..23 ->
                    return "${hour.toInt()}小时前"
                else -> {
                    return SimpleDateFormat("MM-dd HH:mm").format(
                        Date(timestamp)
                    )
                }
            }
        }

        /**
         * 获取当天零点的时间戳
         */
        fun getZeroClockTimestamp(time: Long): Long {
            // 当前时区所在的时间戳
            val currentUnix = time + TimeZone.getDefault().rawOffset
            // 当前天0点的时间戳
            val currentZeroClockUnix = currentUnix - (currentUnix % ONE_DAY_MS)
            // 当前时区0点时间戳
            return currentZeroClockUnix - TimeZone.getDefault().rawOffset

        }

        /**
         * Millisecond lengths used by computingTime and computingTimeNew; oneDay has the same
         * value as ONE_DAY_MS.
         */
        private val oneMinute: Long = 60L * 1000
        private val oneHour = oneMinute * 60
        private val oneDay = oneHour * 24

        /**
         * 计算时间差
         */
        fun computingTime(diff: Long): String {
            if (diff <= 0) {
                return "0秒"
            }
            // hours and minutes are running totals: hours includes days * 24, and minutes includes
            // hours * 60. The templates subtract these back to get the part inside the larger
            // unit.
            val days = diff / (oneDay)
            val hours = diff % oneDay / oneHour + days * 24
            val minutes = diff % oneDay % oneHour / oneMinute + hours * 60
            val seconds = diff % oneDay % oneHour % oneMinute / 1000
            // For diff = 90061000 ms: days 1, hours 1 + 24 = 25, minutes 1 + 1500 = 1501, seconds
            // 1, printed as 1天1小时1分1秒. A positive diff under one second has every unit at zero and
            // gives "0秒".
            return when {
                days > 0 -> "$days" + "天" + (hours - days * 24) + "小时" + (minutes - hours * 60) + "分" + seconds + "秒"
                hours > 0 -> (hours - days * 24).toString() + "小时" + (minutes - hours * 60) + "分" + seconds + "秒"
                minutes > 0 -> (minutes - hours * 60).toString() + "分" + seconds + "秒"
                seconds > 0 -> "$seconds" + "秒"
                else -> "0秒"
            }
        }

        /**
         * Hours are not capped at a day, so 26 h 5 min gives 26小时5分0秒. Unlike computingTime, a
         * positive input under one second returns an empty string.
         */
        fun computingTime2(time: Long): String {
            if (time <= 0) {
                return "0秒"
            }
            val hours = time / (1000 * 60 * 60)
            val minutes = time % (1000 * 60 * 60) / (1000 * 60)
            val seconds = time % (1000 * 60 * 60) % (1000 * 60) / 1000
            return when {
                hours > 0 -> "${hours}小时${minutes}分${seconds}秒"
                minutes > 0 -> "${minutes}分${seconds}秒"
                seconds > 0 -> "${seconds}秒"
                else -> ""
            }
        }

        fun computingTime3(time: Long): String {
            if (time <= 0) {
                return "0秒"
            }
            val hours = time / (1000 * 60 * 60)
            val minutes = time % (1000 * 60 * 60) / (1000 * 60)
            val seconds = time % (1000 * 60 * 60) % (1000 * 60) / 1000
            return when {
                // Trailing zero units are dropped: 7200000 gives 2小时 and 7260000 gives 2小时1分. A
                // zero inside is kept, so 7201000 gives 2小时0分1秒.
                hours > 0 -> when {
                    hours != 0L && minutes == 0L && seconds == 0L -> "${hours}小时"
                    hours != 0L && minutes != 0L && seconds == 0L -> "${hours}小时${minutes}分"
                    else -> "${hours}小时${minutes}分${seconds}秒"
                }
                minutes > 0 -> when {
                    // A whole number of minutes with no hours uses the 分钟 suffix, so 120000 gives
                    // 2分钟, while 125000 gives 2分5秒.
                    seconds == 0L -> "${minutes}分钟"
                    else -> "${minutes}分${seconds}秒"
                }
                seconds > 0 -> "${seconds}秒"
                else -> ""
            }
        }

        /**
         * Same templates as computingTime2, but the input is seconds: 3725 gives 1小时2分5秒, and 59
         * gives 59秒.
         */
        fun computingTime4(second: Long): String {
            if (second <= 0) {
                return "0秒"
            }
            val hours = second / (60 * 60)
            val minutes = second % (60 * 60) / (60)
            val seconds = second % (60 * 60) % (60)
            return when {
                hours > 0 -> "${hours}小时${minutes}分${seconds}秒"
                minutes > 0 -> "${minutes}分${seconds}秒"
                seconds > 0 -> "${seconds}秒"
                else -> ""
            }
        }

        /**
         * At an hour or more, the parts print without padding, so 3723000 gives "1:2:3". Under an
         * hour the result is zero-padded mm:ss, so 65000 gives "01:05".
         */
        fun computingTime5(time: Long): String {
            if (time <= 0) {
                return "00:00"
            }
            val day = time / ONE_DAY_MS
            val hours = time / (1000 * 60 * 60)
            val minutes = time % (1000 * 60 * 60) / (1000 * 60)
            val seconds = time % (1000 * 60 * 60) % (1000 * 60) / 1000
            return when {
                hours > 0 -> "$hours:$minutes:$seconds"
                minutes > 0 -> when {
                    minutes < 10 -> when {
                        // day is 0 in these branches, because hours is 0 and so time is under a
                        // day; the subtraction leaves minutes unchanged.
                        seconds < 10 -> "0" + (minutes - day * 24 * 60) + ":" + "0$seconds"
                        else -> "0" + (minutes - day * 24 * 60) + ":" + seconds
                    }
                    else -> when {
                        seconds < 10 -> "" + (minutes - day * 24 * 60) + ":" + "0$seconds"
                        else -> "" + (minutes - day * 24 * 60) + ":" + seconds
                    }
                }
                seconds > 0 -> {
                    if (seconds < 10)
                        "00:0" + seconds
                    else
                        "00:" + seconds
                }
                else -> "00:00"
            }
        }

        /**
         * English unit suffixes: 3723000 gives "1h 2min 3s", and a positive input under one second
         * returns "".
         */
        fun computingTime6(millisecond: Long): String {
            if (millisecond <= 0) {
                return "0s"
            }
            val hours = millisecond / (1000 * 60 * 60)
            val minutes = millisecond % (1000 * 60 * 60) / (1000 * 60)
            val sec = millisecond % (1000 * 60 * 60) % (1000 * 60) / 1000
            return when {
                hours > 0 -> "${hours}h ${minutes}min ${sec}s"
                minutes > 0 -> "${minutes}min ${sec}s"
                sec > 0 -> "${sec}s"
                else -> ""
            }
        }

        /**
         * Seconds are dropped once there is a whole minute: 3723000 gives 1小时2分钟, while 45000
         * gives 45秒.
         */
        fun computingTime7(millisecond: Long): String {
            if (millisecond <= 0) {
                return "0分钟"
            }
            val hours = millisecond / (1000 * 60 * 60)
            val minutes = millisecond % (1000 * 60 * 60) / (1000 * 60)
            val sec = millisecond % (1000 * 60 * 60) % (1000 * 60) / 1000
            return when {
                hours > 0 -> "${hours}小时${minutes}分钟"
                minutes > 0 -> "${minutes}分钟"
                sec > 0 -> "${sec}秒"
                else -> ""
            }
        }

        /**
         * Takes seconds and returns mm:ss under an hour, or hh:mm:ss otherwise, padding every part
         * to two digits. In this overload d holds minutes and h holds seconds, so 125 gives
         * "02:05" and 3725 gives "01:02:05".
         */
        fun getTime(s: Long): String {
            return if (s < 10) {
                "00:0$s"
            } else if (s < 60) {
                "00:$s"
            } else if (s < 3600) {
                val d = s / 60
                val h = s - d * 60
                if (d < 10) {
                    if (h < 10) {
                        "0$d:0$h"
                    } else {
                        "0$d:$h"
                    }
                } else {
                    if (h < 10) {
                        "$d:0$h"
                    } else {
                        "$d:$h"
                    }
                }
            } else {
                val hour = s / 3600
                // The minutes left after whole hours: for 3725, (3725 - 3600) / 60 = 2, and then h
                // = 3725 - 3600 - 120 = 5.
                val minute = (s - hour * 3600) / 60
                val h = s - hour * 3600 - minute * 60
                if (hour < 10) {
                    if (minute < 10) {
                        if (h < 10) {
                            "0$hour:0$minute:0$h"
                        } else {
                            "0$hour:0$minute:$h"
                        }
                    } else {
                        if (h < 10) {
                            "0$hour:$minute:0$h"
                        } else {
                            "0$hour:$minute:$h"
                        }
                    }
                } else {
                    if (minute < 10) {
                        if (h < 10) {
                            "$hour:0$minute:0$h"
                        } else {
                            "$hour:0$minute:$h"
                        }
                    } else {
                        if (h < 10) {
                            "$hour:$minute:0$h"
                        } else {
                            "$hour:$minute:$h"
                        }
                    }
                }
            }
        }

        /**
         * 毫秒转时间
         * @param millSecond
         */
        fun mill2Date(millSecond: Long): String {
            // The value is formatted as a Date, so minutes and seconds come from the local clock
            // reading and whole hours are dropped. In a zone with a whole-hour offset, 3725000 ms
            // prints "02:05".
            return SimpleDateFormat("mm:ss").format(Date(millSecond))
        }

        /**
         * 计算时间差
         */
        fun computingTimeNew(diff: Long): String {
            // Matches computingTime from one hour upward. Under an hour it switches to zero-padded
            // mm:ss, so 65000 gives "01:05" and 5000 gives "00:05", and a positive value under one
            // second gives "".
            if (diff <= 0) {
                return "00:00"
            }
            val days = diff / (oneDay)
            val hours = diff % oneDay / oneHour + days * 24
            val minutes = diff % oneDay % oneHour / oneMinute + hours * 60
            val seconds = diff % oneDay % oneHour % oneMinute / 1000
            when {
                days > 0 -> return "$days" + "天" + (hours - days * 24) + "小时" + (minutes - hours * 60) + "分" + seconds + "秒"
                hours > 0 -> return (hours - days * 24).toString() + "小时" + (minutes - hours * 60) + "分" + seconds + "秒"
                minutes > 0 -> when {
                    minutes < 10 -> when {
                        seconds < 10 -> return "0" + (minutes - hours * 60) + ":" + "0$seconds"
                        else -> return "0" + (minutes - hours * 60) + ":" + seconds
                    }
                    else -> when {
                        seconds < 10 -> return "" + (minutes - hours * 60) + ":" + "0$seconds"
                        else -> return "" + (minutes - hours * 60) + ":" + seconds
                    }
                }

                seconds > 0 -> when {
                    seconds < 10 -> return "00:0$seconds"
                    else -> return "00:$seconds"
                }
                else -> return ""
            }
        }


        /**
         * Reads "m:ss" text as milliseconds: "3:25" gives (180 + 25) * 1000 = 205000. The sum is
         * computed in Int before toLong, so minute values above about 35791 overflow.
         */
        fun date2Stamp2(str: String): Long {

            // When MyTextUtil.isEmpty reports the string as empty, the result is 0. Text without a
            // colon fails at times[1], and non-numeric parts throw NumberFormatException.
            if (MyTextUtil.isEmpty(str)) {
                return 0
            }
            val times = str.split(":".toRegex()).toTypedArray().toList()
            val min = times[0].toInt()
            val sec = times[1].toInt()
            return (min * 60 * 1000 + sec * 1000).toLong()
        }

        /**
         * Month, day, hour and minute in the default time zone, with no year.
         */
        fun milliToDate7(millSecond: Long): String {
            return SimpleDateFormat("MM-dd HH:mm").format(Date(millSecond))
        }

        /**
         * Same "m:ss" split as date2Stamp2, but the result is in seconds: "3:25" gives 205.
         * Long.valueOf throws NumberFormatException on non-numeric parts.
         */
        fun str2Time_Sec(str: String): Long {

            if (TextUtils.isEmpty(str)) {
                return 0L
            }
            val times =
                str.split(":".toRegex()).toTypedArray() ?: return 0L
            val min = java.lang.Long.valueOf(times[0])
            val sec = java.lang.Long.valueOf(times[1])
            return min * 60 + sec
        }

        /**
         * 规则：
         * 分钟 0-60
         * 小时 60 - ~
         */
        fun time2Str(sec: Long): String {
            if (sec == 0L) {
                return "0分钟"
            }
            // US symbols keep the decimal separator a '.', which String.toFloat needs; with a
            // comma separator the parse would throw.
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
            // Minutes rounded to one decimal, used only to choose the unit: 5400 s gives 90.0,
            // which reaches the hour branch and prints 1.5小时. Below 60, the text uses whole
            // minutes from integer division, so 150 s gives 2分钟.
            val tmp = df.format(1f * sec / 60).toFloat()
            return if (tmp >= 60f) {
                df.format(tmp / 60f).toFloat().toString() + "小时"
            } else "${sec / 60}分钟"

        }

        private fun test() {
            val list: MutableList<Int> = ArrayList()
            list.add(1)
            list.add(2)
            list.add(3)
            list.add(4)
            // 降序排列
            list.sortWith(Comparator<Int?> { o1, o2 ->
                val diff = (o1 as Int) - (o2 as Int)
                if (diff > 0) -1 else if (diff < 0) 1 else 0
            })
            for (item in list) {
                Log.i("test", "item:$item")
            }
        }

        /**
         * Same thresholds as time2Str, with tip appended. The zero and hour cases put two spaces
         * before the unit and tip on a new line, while the minute case appends tip directly.
         */
        fun time2Str(sec: Long, tip: String): String {
            if (sec == 0L) {
                return "0  分钟\n$tip"
            }
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
            val tmp = df.format(1f * sec / 60).toFloat()
            return if (tmp >= 60f) {
                df.format(tmp / 60f).toFloat().toString() + "  小时\n$tip"
            } else "${sec / 60}  分钟$tip"

        }

        fun time2Str_for_minute(minute: Int, tip: String): String {
            if (minute == 0) {
                return "0分钟${tip}秒"
            }
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
            // minute / 60 is integer division before formatting, so 90 minutes gives 1, printed
            // "1.0  小时" followed by tip and 秒.
            return if (minute >= 60) {
                df.format(minute / 60).toFloat().toString() + "  小时${tip}秒"
            } else "$minute  分钟${tip}秒"

        }

        /**
         * Truncates milliseconds to whole seconds, so 1999 gives "1s". Zero and negative values
         * give "".
         */
        fun time2Str_Sec(sec: Long): String {
            return if (sec <= 0) {
                ""
            } else "${sec / 1000}s"

        }

        /**
         * Truncates to whole minutes, and from 60 minutes up to whole hours: 5400000 ms is 90
         * minutes, which gives "1小时".
         */
        fun time2Str_Min(mill: Long): String {
            val fen = mill / 1000
            val min = fen / 60
            return if (min >= 60) {
                "${min / 60}小时"
            } else "${min}分钟"

        }

        /**
         * Integer division truncates toward zero, so 1999 gives 1 and -1999 gives -1.
         */
        fun time2_Sec(mill: Long): Long {
            return mill / 1000

        }

        /**
         * Takes seconds. Under 60 the text is "0:" plus the padded seconds, so 5 gives "0:05".
         * Under an hour it is mm:ss, so 125 gives "02:05". Otherwise it is hh:mm:ss, so 3725 gives
         * "01:02:05".
         */
        fun secToTime(time: Long): String {
            val timeStr: String
            var hour: Int
            var minute: Int
            var second: Int
            if (time <= 0) return "00:00" else {
                second = time.toInt()
                minute = second / 60
                if (second < 60) {
                    timeStr = "0:" + unitFormat(second)
                } else if (minute < 60) {
                    second %= 60
                    timeStr = unitFormat(minute) + ":" + unitFormat(second)
                } else {
                    hour = minute / 60
                    minute %= 60
                    // Rebuilds the seconds left after removing whole hours and minutes: 3725 -
                    // 3600 - 120 = 5.
                    second = second - hour * 3600 - minute * 60
                    timeStr = ""+unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(
                        second
                    )
                }
            }
            return timeStr
        }

        /**
         * Adds a leading zero only for 0 to 9. Negative values and values of 10 or more print as
         * they are, so 7 gives "07" and 123 gives "123".
         */
        fun unitFormat(i: Int): String {
            var retStr: String? = null
            retStr = if (i in 0..9) {
                "0$i"
            } else {
                "" + i
            }
            return retStr
        }

        /**
         * 获取时间
         * @param timestamp 时间戳
         */
        fun getTimeString(timestamp: Long?): String? {
            // Overload for a nullable Long. A non-null Long argument binds to the Long overload
            // above, and this one is picked for Long? values. A null makes !! throw
            // NullPointerException, which the catch turns into "".
            var time = ""
            val weekOfDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
            try {
                val today = Calendar.getInstance()
                val otherDay = Calendar.getInstance()
                otherDay.setTimeInMillis(timestamp!!)
                if (today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)) {
                    if (today.get(Calendar.MONTH) == otherDay.get(Calendar.MONTH)) {
                        when (today.get(Calendar.DATE) -
                                otherDay.get(Calendar.DATE)) {
                            0 -> {
                                time = getTime(timestamp, "HH:mm")
                            }
                            1 -> {
                                time = "昨天 " + getTime(timestamp, "HH:mm")
                            }
                            in (2..6) -> {
                                time = weekOfDays[otherDay.get(Calendar.DAY_OF_WEEK) - 1] + " " +
                                        getTime(timestamp, "HH:mm")
                            }
                            else -> {
                                time = getTime(timestamp, "M月d日 HH:mm")
                            }
                        }
                    } else {
                        time = getTime(timestamp, "M月d日 HH:mm")
                    }
                } else {
                    time = getTime(timestamp, "yyyy年M月d日 HH:mm")
                }
            } catch (e: Exception) {
                Log.e("getTimeString", e.message ?: "")
                time = ""
            }
            return time
        }

        fun getCurrentTime(): Long {
            // The stored flag holds a base timestamp and the elapsedRealtime reading taken with
            // it, separated by "|". A missing value becomes "0|0" and falls back to
            // System.currentTimeMillis.
            val currentTimeFlag: String? = MMKVUtils.decodeString("CURRENT_TIME_FLAG")
            val splitTimeFlag = (currentTimeFlag ?: "0|0").split("|")
            if (splitTimeFlag[0] != "0") {
                // Moves the base forward by the time since boot that has passed since it was
                // stored, so changes to the device wall clock do not affect it. For a flag of
                // "1000000|500" and a current elapsedRealtime of 2500, the result is 1002000.
                return splitTimeFlag[0].toLong() + (SystemClock.elapsedRealtime() - splitTimeFlag[1].toLong())
            } else {
                return System.currentTimeMillis()
            }
        }

        /**
         * Expects "HH:mm" and adds two to the hour, keeping the minutes text unchanged. Results at
         * 24 or beyond clamp to "23:59", so "22:30" gives "23:59". An hour below 8 gets a leading
         * zero, so "07:15" gives "09:15", and "08:15" gives "10:15".
         */
        fun addTwoHour(currentTime: String): String {
            val hour = currentTime.split(":")[0].toInt()
            val twoHourAfter = hour + 2
            return if (twoHourAfter >= 24) {
                "23:59"
            } else {
                if (hour >= 8) {
                    "${hour + 2}:" + currentTime.split(":")[1]
                } else {
                    "0${hour + 2}:" + currentTime.split(":")[1]
                }
            }

        }

        //=========================日历周================================
        fun dateToWeek(datetime: String): String? {
            val f = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
            val cal = Calendar.getInstance()
            try {
                val date: Date = f.parse(datetime)
                cal.time = date
            } catch (e: ParseException) {
                e.printStackTrace()
                return null
            }
            // DAY_OF_WEEK - 1 maps Sunday to index 0, so weekDays runs Sunday through Saturday. An
            // unparseable string has already returned null.
            var w: Int = cal.get(Calendar.DAY_OF_WEEK) - 1
            if (w < 0) {
                w = 0
            }
            return weekDays[w]
        }

        fun equalsTimeForMonths(time: Date?): String? {
            val cal = Calendar.getInstance()
            val months = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
            try {
                // Calendar.setTime with a null Date throws NullPointerException, which is caught
                // here. cal then keeps the current time, so the current month is returned.
                cal.time = time
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Calendar.MONTH is zero-based (January is 0), so months[w] gives the one-based month
            // number as text.
            var w: Int = cal.get(Calendar.MONTH)
            if (w < 0) {
                w = 0
            }
            return months[w]
        }

        @Throws(ParseException::class)
        fun getCalendar(date: String): Calendar {
            val sdf =
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val day = sdf.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = day
            return calendar
        }

        /**
         * 获取开始时间 后  再加指定天数得到Day
         * 举例：从今天算起 加50天
         */
        fun getEndDayByBetweenDay(startTime: String, betweenDay: Int): String {
            // startTime.stringToTimestamp resolves to the imported String extension, not to the
            // companion's stringToTimestamp, which takes the string as a parameter.
            val date = Date(startTime.stringToTimestamp("yyyy-MM-dd"))

            val time: Calendar = Calendar.getInstance()
            time.time = date
            time.set(Calendar.HOUR_OF_DAY, 0)  //时
            time.set(Calendar.MINUTE, 0)  //分
            time.set(Calendar.SECOND, 0)  //秒
            time.set(Calendar.MILLISECOND, 0)  //毫秒
            val currentTime: Long = time.timeInMillis //开始当天零点

            // Adds betweenDay fixed 24-hour spans to local midnight; ONE_DAY_MS is a Long, so 50
            // days is computed as 4,320,000,000 ms without Int overflow.
            val endTime = currentTime.plus(betweenDay * ONE_DAY_MS)
            Log.i("打印日期====", endTime.timestampToString("yyyy-MM-dd"))
            return endTime.timestampToString("yyyy-MM-dd")
        }

        /**
         * 获取开始时间 后  再加指定天数得到Day
         * 举例：从今天算起 加50天
         */
        fun getEndDayByBetweenDay(startTime: Long, betweenDay: Int): String {

            // Starts from a timestamp, so any time of day is first cut back to that day's local
            // midnight before the days are added.
            val date = Date(startTime)

            val time: Calendar = Calendar.getInstance()
            time.time = date
            time.set(Calendar.HOUR_OF_DAY, 0)  //时
            time.set(Calendar.MINUTE, 0)  //分
            time.set(Calendar.SECOND, 0)  //秒
            time.set(Calendar.MILLISECOND, 0)  //毫秒
            val currentTime: Long = time.timeInMillis //开始当天零点

            val endTime = currentTime.plus(betweenDay * ONE_DAY_MS)
            Log.i("打印日期====", endTime.timestampToString("yyyy-MM-dd"))
            return endTime.timestampToString("yyyy-MM-dd")
        }

        /**
         * 获取两个日期之间的所有日期（yyyy-mm-dd）
         */
        private fun betweenDays(startTime: String, endTime: String): List<String> {
            val betweenDays: MutableList<String> = ArrayList()
            val date = Date(startTime.stringToTimestamp("yyyy-MM-dd"))
            val date2 = Date(endTime.stringToTimestamp("yyyy-MM-dd"))

            val time: Calendar = Calendar.getInstance()
            time.time = date
            time.set(Calendar.HOUR_OF_DAY, 0)  //时
            time.set(Calendar.MINUTE, 0)  //分
            time.set(Calendar.SECOND, 0)  //秒
            time.set(Calendar.MILLISECOND, 0)  //毫秒
            val currentTime: Long = time.timeInMillis //开始时间


            val time2: Calendar = Calendar.getInstance()
            time2.time = date2
            time2.set(Calendar.HOUR_OF_DAY, 0)  //时
            time2.set(Calendar.MINUTE, 0)  //分
            time2.set(Calendar.SECOND, 0)  //秒
            time2.set(Calendar.MILLISECOND, 0)  //毫秒
            val currentTime2: Long = time2.timeInMillis //结束时间

            // Both ends were reset to local midnight, so this is the whole number of days from
            // start to end.
            val betweenDay = (currentTime2 - currentTime) / ONE_DAY_MS

            if(betweenDay>0){
                // 当前天0点的时间戳 注意：当你的时间是一样的时候，就不会走这个方法，因为你获取不到天数 ，这时直接返回一个默认的时间

                var i: Long = 0
                // i runs from 0 to betweenDay inclusive, so the list holds both end dates: a range
                // two days long yields three entries.
                while (i <= betweenDay) {

                    val endTime = currentTime.plus(i * ONE_DAY_MS)
                    Log.i("打印日期====", endTime.timestampToString("yyyy-MM-dd"))
                    betweenDays.add(endTime.timestampToString("yyyy-MM-dd"))
                    i++
                }
            }else{
                Log.i("打印日期====", startTime)
                // When the end is on or before the start, the list holds only startTime, exactly
                // as given.
                betweenDays.add(startTime)
            }

            return betweenDays
        } //获取星期

        /**
         * Returns 0 for Sunday through 6 for Saturday, the same numbering that isContainWeek
         * compares against.
         */
        private fun getWeekOfDate(dt: Date): Int {
            var w = 0
            val cal = Calendar.getInstance()
            cal.time = dt
            w = cal.get(Calendar.DAY_OF_WEEK) - 1
            if (w < 0) {
                w = 0
            }
            return w
        }

        //遍历是否含该星期
        fun isContainWeek(startTime: String, endTime: String, week: List<Int>): Boolean { //存放当前时间段日期的星期
            // Returns true only when every value in week appears among the weekdays of the dates
            // from startTime through endTime. An empty week gives 0 == 0, which is true. Each
            // duplicate is counted separately, so [1, 1] passes whenever Monday is in the range.
            val listWeek: MutableList<Int> = ArrayList()
            for (items in betweenDays(startTime, endTime)) {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val date: Date = simpleDateFormat.parse(items)
                listWeek.add(getWeekOfDate(date))
            }
            //获取共通部分
            var matchedNum = 0
            for (script in week) { //如果包含当前星期(共通部分)，表示有重复的
                if (listWeek.contains(script)) {
                    matchedNum++
                }
            } //都存在的时候返回true
            return matchedNum == week.size
        }

        fun msToTime(second: Long): String {
            val minute = 60L
            val hour = 60 * minute
            val hStr = second / hour // 得到小时
            val mStr = second % hour / minute // 剩余的分钟个数
            val sStr = second % hour % minute // 得到秒
            // Treats the argument as seconds and pads each part to at least two digits: 3725 gives
            // "01:02:05", and hours of 100 or more print all their digits.
            return java.lang.String.format("%02d:%02d:%02d", hStr, mStr, sStr)
        }

        /**
         * 文章发布时间格式化
         */
        fun formatPublishTime(context:Context, timestampMillis: Long): String {
            val timestampCalendar = Calendar.getInstance()
            timestampCalendar.timeInMillis = timestampMillis
            val currentCalendar = Calendar.getInstance()
            // Compares the year and day of year with now, and then with now minus one day. On Jan
            // 1, a timestamp from Dec 31 of the previous year therefore still counts as yesterday.
            val isToday = timestampCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                    timestampCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
            val yesterdayCalendar = Calendar.getInstance()
            yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
            val isYesterday = timestampCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) &&
                    timestampCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR)

            // Dates other than today or yesterday, including later ones, get the publish-time
            // label followed by the date in "yyyy-MM-dd" form.
            return when {
                isToday -> context.getString(R.string.today_publish) // 今日发布
                isYesterday -> context.getString(R.string.yesterday_publish) // 昨日发布
                else -> {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val formattedDate = dateFormat.format(Date(timestampMillis))
                    "${context.getString(R.string.publish_time)}$formattedDate" // 具体日期发布
                }
            }
        }
    }

}
