/*
 * Keeps one process-wide logger that passes each info or error entry, stamped with a
 * default-locale date-time string, to a background LogThread. Callers go through companion, whose
 * methods fetch the lazily created instance and forward to it. logError and logInfo lock the
 * instance, call ensureThread to replace a missing, ended or interrupted thread, and then enqueue.
 * stopThread quits the thread's looper, and the next log call builds a fresh thread.
 */
package app.logging;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DateFormat;
import java.util.Date;

/**
 * Log to file
 */

public final class FileLogger {

    /**
     * Set only by Companion.ensureInstance, under the class lock, and never cleared in this class.
     */
    public static FileLogger instance;

    public static final Companion companion = new Companion();

    /**
     * Built when the logger is constructed, so a thread is already running as soon as an instance
     * exists.
     */
    public LogThread logThread = new LogThread();

    public FileLogger()
    {
    }

    public final void stopThread() {
        // Only a running thread is asked to quit; the field keeps the ended thread, and
        // ensureThread replaces it once it is no longer alive.
        if (logThread != null && logThread.isAlive()) {
            logThread.stopLooper();
        }
    }

    public final void logError(String tag, String message, Throwable exception) {
        synchronized (this) {
            ensureThread();
            LogThread tmp = logThread;
            if (tmp == null) return;
            // level 3: error
            tmp.enqueue(3, companion.timestamp(), tag, message, exception);
        }
    }

    public final void logInfo(String tag, String message) {
        synchronized (this) {
            ensureThread();
            LogThread tmp = logThread;
            if (tmp == null) return;
            // level 1: info
            tmp.enqueue(1, companion.timestamp(), tag, message, null);
        }
    }

    public final void ensureThread() {
        // The old looper is quit before the field is overwritten, so an interrupted thread that is
        // still looping does not keep running beside the new one.
        if (logThread == null || !logThread.isAlive() || logThread.isInterrupted()) {
            if (logThread != null) {
                logThread.stopLooper();
            }
            logThread = new LogThread();
        }
    }

    public final void exportLogs(@NotNull Context context, @NotNull String filename) {
        // Unlike the log methods, this neither locks nor calls ensureThread, so it uses whatever
        // thread the field holds at that moment.
        LogThread tmp = logThread;
        if (tmp == null) return;
        tmp.exportLogs(context, filename);
    }

    public static final class Companion {

        public Companion() {
        }

        @Nullable
        public final FileLogger ensureInstance() {
            synchronized (FileLogger.class) {
                if (instance == null) {
                    instance = new FileLogger();
                }
                return instance;
            }
        }

        public final void stop() {
            FileLogger log = ensureInstance();
            if (log == null) return;
            log.stopThread();
        }

        public final void error(String tag, String message, Throwable exception) {
            FileLogger log = ensureInstance();
            if (log == null) return;
            log.logError(tag, message, exception);
        }

        public final void info(String tag, String message) {
            FileLogger log = ensureInstance();
            if (log == null) return;
            log.logInfo(tag, message);
        }

        public final void export(@NotNull Context context, @NotNull String filename) {
            FileLogger log = ensureInstance();
            if (log == null) return;
            log.exportLogs(context, filename);
        }


        public final String timestamp() {
            return DateFormat.getDateTimeInstance().format(new Date());
        }

    }

}
