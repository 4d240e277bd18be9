/*
 * Routes messages to logcat and, once initFileLogger has run, also to a file logger under the
 * app's files directory. Each level method hands its level and matching logcat and file functions
 * to one shared routine, which always logs under the fixed TAG with the caller's tag as a
 * bracketed prefix.
 */
package com.lorravan.daikinonehome.domain.utils

import android.app.Application
import android.content.Context
import android.util.Log
import com.bosphere.filelogger.FL
import com.bosphere.filelogger.FLConfig
import java.io.File

object Logger {
    /**
     * Cap on the combined size of stored log files: 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private const val LOGS_MAX_TOTAL_SIZE: Long = 5 * 1024 * 1024 // 5 MB
    private const val LOGS_DIR_NAME = "DOH-logs"
    private const val TAG = "DaikinOneHome"

    var fileLoggerEnabled = false

    fun initFileLogger(app: Application) {
        fileLoggerEnabled = true

        val dir = File(getLogsDirPath(app))
        if (!dir.exists()) {
            dir.mkdir()
        }

        FL.init(
            FLConfig
                .Builder(app.applicationContext)
                .minLevel(0)
                .logToFile(true)
                .dir(dir)
                .retentionPolicy(2)
                .maxFileCount(1)
                .maxTotalSize(LOGS_MAX_TOTAL_SIZE)
                .build()
        )
        // The flag was set true above, so this always enables the library, and log() starts
        // writing to file.
        FL.setEnabled(fileLoggerEnabled)
    }

    fun e(tag: String, msg: String, e: Throwable) {
        log(Log.ERROR, tag, msg, e, Log::e, FL::e)
    }

    fun w(tag: String, msg: String, e: Throwable) {
        log(Log.WARN, tag, msg, e, Log::w, FL::w)
    }

    fun i(tag: String, msg: String, e: Throwable) {
        log(Log.INFO, tag, msg, e, Log::i, FL::i)
    }

    fun d(tag: String, msg: String, e: Throwable) {
        log(Log.DEBUG, tag, msg, e, Log::d, FL::d)
    }

    fun v(tag: String, msg: String, e: Throwable) {
        log(Log.VERBOSE, tag, msg, e, Log::v, FL::v)
    }

    private fun log(
        severity: Int,
        tag: String,
        msg: String,
        logFunction: (tag: String, msg: String) -> Int,
        fileLogFunction: (tag: String, msg: String, args: Array<out Any>?) -> Unit
    ) {
        // Adapts two-argument functions to the throwable form by passing a fresh Exception, whose
        // stack trace then points at this call.
        log(severity, tag, msg, Exception(), {t, m, _-> logFunction(t, m)}, {t, m, _ -> fileLogFunction(t, m, null)})
    }

    private fun log(
        severity: Int,
        tag: String,
        msg: String,
        e: Throwable,
        logFunction: (tag: String, msg: String, e: Throwable) -> Int,
        fileLogFunction: (tag: String, msg: String, args: Array<out Any>) -> Unit
    ) {
        // The check uses the fixed TAG, not the caller's tag, and gates the file output too; by
        // default logcat reports only INFO and above as loggable.
        if (Log.isLoggable(TAG, severity)) {
            logFunction(TAG, formatLog(tag, msg), e)
            if (fileLoggerEnabled) {
                // The throwable's stack trace reaches the file logger as text inside its args array,
                // not as a separate parameter.
                fileLogFunction(TAG, "%s", arrayOf<Any>(formatLog(tag, msg) + "\n" + Log.getStackTraceString(e)))
            }
        }
    }

    fun getLogsDirPath(context: Context): String {
        return "${context.filesDir.absolutePath}${File.separator}$LOGS_DIR_NAME"
    }

    private fun formatLog(tag: String, msg: String): String {
        // For example, tag "Net" and msg "timeout" give "[Net] timeout".
        return "[${tag}] ${msg}"
    }
}
