// Stands in for com.bosphere.filelogger.FLConfig of the file-logger library (not served).
package com.bosphere.filelogger

import android.content.Context
import java.io.File

class FLConfig(
    val minLevel: Int,
    val logToFile: Boolean,
    val dir: File,
    val retentionPolicy: Int,
    val maxFileCount: Int,
    val maxTotalSize: Long
) {

    class Builder(context: Context) {
        private var minLevel = 0
        private var logToFile = false
        private var dir = File(context.filesDir, "logs")
        private var retentionPolicy = 0
        private var maxFileCount = 0
        private var maxTotalSize = 0L

        fun minLevel(minLevel: Int) = apply { this.minLevel = minLevel }

        fun logToFile(logToFile: Boolean) = apply { this.logToFile = logToFile }

        fun dir(dir: File) = apply { this.dir = dir }

        fun retentionPolicy(retentionPolicy: Int) = apply { this.retentionPolicy = retentionPolicy }

        fun maxFileCount(maxFileCount: Int) = apply { this.maxFileCount = maxFileCount }

        fun maxTotalSize(maxTotalSize: Long) = apply { this.maxTotalSize = maxTotalSize }

        fun build() = FLConfig(minLevel, logToFile, dir, retentionPolicy, maxFileCount, maxTotalSize)
    }
}
