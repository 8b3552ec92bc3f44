/*
 * Hands log entries from any caller to one LogThread, which this object keeps in logThread and
 * starts when needed. Each log method ends in enqueue, which holds the object's lock, makes sure a
 * live thread exists, and then passes it the level, a timestamp, the tag, the message and the
 * exception. exportLogs sends the file request to the thread in the same way. stopThread stops the
 * looper of a thread that is still alive.
 */
package app.logging

import android.content.Context
import java.text.DateFormat
import java.util.Date

/**
 * Writes log lines to the log file through one LogThread. Kotlin callers call it directly; Java callers go through
 * FileLogger.Companion, FileLogger.companion or FileLogger.instance, all this same object.
 */
object FileLogger {

    @JvmField
    val instance: FileLogger = this

    @JvmField
    val Companion: FileLogger = this

    @JvmField
    val companion: FileLogger = this

    var logThread: LogThread? = null

    fun stopThread() {
        val thread = logThread
        if (thread != null && thread.isAlive) {
            thread.stopLooper()
        }
    }

    fun ensureThread() {
        val thread = logThread
        // A missing, finished or interrupted thread is replaced by a new LogThread. If there was
        // an old thread, its looper is stopped first.
        if (thread == null || !thread.isAlive || thread.isInterrupted) {
            thread?.stopLooper()
            logThread = LogThread()
        }
    }

    private fun enqueue(level: Int, tag: String?, message: String?, exception: Throwable?) {
        synchronized(this) {
            ensureThread()
            // The timestamp is taken here, on the caller's thread, so each entry carries the time
            // of its log call.
            logThread?.enqueue(level, timestamp(), tag, message, exception)
        }
    }

    /**
     * Debug, info and error pass levels 0, 1 and 3.
     */
    fun logDebug(tag: String?, message: String?) = enqueue(0, tag, message, null)

    fun logInfo(tag: String?, message: String?) = enqueue(1, tag, message, null)

    fun logError(tag: String?, message: String?, exception: Throwable?) = enqueue(3, tag, message, exception)

    fun info(tag: String?, message: String?) = logInfo(tag, message)

    fun log(tag: String?, message: String?) = logInfo(tag, message)

    fun error(tag: String?, message: String?, exception: Throwable? = null) = logError(tag, message, exception)

    /** Opens (or switches to) the log file that the thread writes to. */
    fun exportLogs(context: Context, filename: String) {
        synchronized(this) {
            ensureThread()
            logThread?.exportLogs(context, filename)
        }
    }

    fun startLogging(context: Context, filename: String) = exportLogs(context, filename)

    fun export(context: Context, filename: String) = exportLogs(context, filename)

    fun stopLogger() = stopThread()

    fun stop() = stopThread()

    fun timestamp(): String = DateFormat.getDateTimeInstance().format(Date())
}
