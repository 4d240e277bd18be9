// Stands in for com.bosphere.filelogger.FL of the file-logger library (not served): each line goes to
// android.util.Log and, when the config says logToFile, to a daily file in its dir, whose old files
// are removed by the retention policy (1: file count, 2: total size).
package com.bosphere.filelogger

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FL {
    private var config: FLConfig? = null
    private var enabled = true

    @JvmStatic
    fun init(config: FLConfig) {
        this.config = config
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun v(tag: String, fmt: String, vararg args: Any) = log(Log.VERBOSE, tag, fmt, args)

    @JvmStatic
    fun d(tag: String, fmt: String, vararg args: Any) = log(Log.DEBUG, tag, fmt, args)

    @JvmStatic
    fun i(tag: String, fmt: String, vararg args: Any) = log(Log.INFO, tag, fmt, args)

    @JvmStatic
    fun w(tag: String, fmt: String, vararg args: Any) = log(Log.WARN, tag, fmt, args)

    @JvmStatic
    fun e(tag: String, fmt: String, vararg args: Any) = log(Log.ERROR, tag, fmt, args)

    private fun log(level: Int, tag: String, fmt: String, args: Array<out Any>) {
        val config = config ?: return
        if (!enabled || level - Log.VERBOSE < config.minLevel) return
        val msg = if (args.isEmpty()) fmt else String.format(Locale.US, fmt, *args)
        Log.println(level, tag, msg)
        if (config.logToFile) {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            write(config, "$time ${"VDIWE"[level - Log.VERBOSE]}/$tag: $msg\n")
        }
    }

    @Synchronized
    private fun write(config: FLConfig, line: String) {
        config.dir.mkdirs()
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        File(config.dir, "log_$day.txt").appendText(line)
        val files = config.dir.listFiles()?.sortedBy { it.lastModified() }?.toMutableList() ?: return
        while (files.size > 1 && when (config.retentionPolicy) {
                1 -> files.size > config.maxFileCount
                2 -> files.sumOf { it.length() } > config.maxTotalSize
                else -> false
            }) {
            files.removeAt(0).delete()
        }
    }
}
