/*
 * Measures wall-clock milliseconds between successive log calls, keeping the last timestamp in
 * time.
 */
package com.lorravan.daikinonehome.domain.utils

class TimeLog(val isCollectStat: Boolean = false) {
    var time: Long = 0
    var timeMin: Long = 0
    var timeMax: Long = 0
    var timeAvr: Long = 0
    var timeMid: Long = 0

    fun reset() {
        timeMin = 0
        timeMax = 0
        timeAvr = 0
        timeMid = 0
    }

    fun start() {
    }

    fun stop() {
    }

    fun log(): String {
        // The first call seeds time with now, giving delta:0; calls at 1000 and 1250 ms give
        // delta:250.
        if (time == 0L)
            time = System.currentTimeMillis()
        val dif = System.currentTimeMillis() - time
        time = System.currentTimeMillis()
        return "delta:$dif"
    }

    fun printState(): String {
        return "time:$time min:$timeMin max:$timeMax Avr:$timeAvr mid:$timeMid "
    }
}
