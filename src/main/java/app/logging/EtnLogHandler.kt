/*
 * Serializes log writes onto one Looper thread, appending formatted messages to a file in the
 * app-private EtnLogs directory. Messages with what 0 to 3 are written directly when a stream is
 * open; otherwise they are buffered in pendingMessages. openFile opens the file on a background
 * thread, then posts the stream swap back to the handler and queues a flush at the front of the
 * queue, so buffered messages are written before newer ones.
 */
package app.logging

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class EtnLogHandler(looper: Looper) : Handler(looper) {
    private val formatter = LogFormatter()
    /**
     * Name of the last requested file, set as soon as openFile starts opening it, before the
     * stream exists.
     */
    private var fileName: String? = null
    private var pendingMessages: MutableList<LogMessage>? = null
    private var stream: FileOutputStream? = null

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0,
            1,
            2,
            3
            -> {
                val logMsg = msg.obj as LogMessage
                if (stream != null) {
                    // On a write failure the stream is closed, so this and later messages stay
                    // pending until a new stream opens.
                    if (!writeMessage(logMsg)) {
                        closeStream()
                        addPending(logMsg)
                    }
                } else {
                    addPending(logMsg)
                }
            }

            MSG_FLUSH_BUFFERS -> {
                if (stream != null) {
                    // The buffer is dropped only when all pending messages were written; on any
                    // failure it is kept whole and the stream is closed.
                    if (flushPending()) {
                        pendingMessages = null
                    } else {
                        closeStream()
                    }
                }
            }

            else -> {
            }
        }
    }

    fun openFile(context: Context, fileName: String) {
        // Reopens only when no stream is open or the name differs; the same name with an open
        // stream does nothing.
        if (stream == null || this.fileName == null || this.fileName != fileName) {
            post { closeStream() }

            Thread {
                val etnDir =
                    context.getDir(ETN_DIR_NAME, Context.MODE_PRIVATE)
                val file = File(etnDir, fileName)

                try {
                    if (!file.exists()) {
                        file.createNewFile()
                    }

                    // Opened in append mode, so existing log content is kept.
                    val opened = FileOutputStream(file, true)
                    post {
                        closeStream()
                        stream = opened
                        sendMessageAtFrontOfQueue(obtainMessage(MSG_FLUSH_BUFFERS))
                    }
                } catch (e: IOException) {
                    post { closeStream() }
                }
            }.start()

            this.fileName = fileName
        }
    }

    fun close() {
        closeStream()
    }

    fun closeStream() {
        try {
            stream?.close()
        } catch (ignored: IOException) {
        } finally {
            stream = null
        }
    }

    /**
     * Creates the buffer lazily, since a successful flush sets it back to null.
     */
    fun addPending(msg: LogMessage) {
        if (pendingMessages == null) {
            pendingMessages = mutableListOf()
        }
        pendingMessages?.add(msg)
    }

    fun flushPending(): Boolean {
        if (!pendingMessages.isNullOrEmpty()) {
            pendingMessages?.forEach {
                if (!writeMessage(it)) {
                    return false
                }
            }
        }

        return true
    }

    // Reports failure when no stream is open so the caller keeps the message pending.
    fun writeMessage(logMessage: LogMessage): Boolean =
        try {
            val msg = formatter.format(logMessage)
            if (stream != null) {
                stream?.write(msg.toByteArray(Charsets.UTF_8))
                true
            } else {
                false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }

    companion object {
        private const val MSG_FLUSH_BUFFERS = 232017
        private const val ETN_DIR_NAME = "EtnLogs"
    }
}
