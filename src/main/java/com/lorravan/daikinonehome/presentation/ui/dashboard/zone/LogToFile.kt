/*
 * Routes logging through a companion that forwards to an optional shared LogToFile instance, and
 * deletes SDATA_*.txt files from the app's files directory. Calls made through the companion do
 * nothing when no instance is held. An instance keeps a FileWriter and a File, and close flushes,
 * closes and clears them.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DEBUG = false

class LogToFile(var context: Context, var mainTag: String) {
    var logToFile: File? = null

    /**
     * The timestamp pattern has millisecond precision and is formatted in the device's default
     * locale by toHuman.
     */
    val SDF = SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS", Locale.getDefault())
    fun toHuman(): String {
        val millis = System.currentTimeMillis()
        val s = SDF.format(Date(millis))
        return s
    }

    fun saveLogData(tag: String, dBundle: String) {
    }

    var fw: FileWriter? = null

    @Throws(IOException::class)
    fun close() {
        with(fw) {
            this?.flush()
            this?.close()
        }
        // Clearing both fields makes a second close a no-op, because the null-safe calls skip a
        // null writer.
        fw = null
        logToFile = null
    }

    companion object {

        private var logToFile: LogToFile? = null
        fun instant(tag: String): LogToFile? {
            return logToFile
        }

        fun inst(): LogToFile? {
            return logToFile
        }
        fun saveLogData(tag: String, dBundle: String) {
             logToFile?.saveLogData(tag, dBundle)
        }
        @Throws(IOException::class)
        fun close() {
            val logToFile = logToFile ?: return
            logToFile.saveLogData("close", "close")
            logToFile.close()
        }

        fun clearAllLogs(context: Context) {
            try {
                // The filter lambda of list is used for its side effect: each matching name is
                // deleted as it is visited, and the returned array is discarded.
                File(context.filesDir, ".").list { file, s ->
                    val doDelete= s.startsWith("SDATA_") and s.endsWith(".txt")
                    if (doDelete){
                        File(context.filesDir, s).delete()
                        Log.w("LTF", "${s} sataDel")
                    }
                    doDelete
                }
            }catch (t: Throwable){
                Log.w("LTF","error in the clearAllLogs", t)
            }
        }
    }
}
