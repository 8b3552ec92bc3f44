/*
 * Background HandlerThread that starts itself when constructed and passes each entry, as a
 * LogMessage in a Message whose what is the level, to an EtnLogHandler on its looper. Entries are
 * therefore handled one after another, away from the caller's thread. Export calls the handler
 * directly on the caller's thread.
 */
package app.logging;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thread, which logs messages to a file
 */

public final class LogThread extends HandlerThread {

    public final EtnLogHandler handler;

    public LogThread() {
        super("ETN_LOG_FILE_OUTPUT");
        start();

        // getLooper waits until the thread that was just started has prepared its looper, so the
        // handler can be built here.
        Looper looper = this.getLooper();
        handler = new EtnLogHandler(looper);
    }

    public final void enqueue(int level, String time, String tag, String message, @Nullable Throwable throwable) {
        Message msg = handler.obtainMessage(level, new LogMessage(level, time, tag, message, throwable));
        handler.sendMessage(msg);
    }

    public final void exportLogs(@NotNull Context context, @NotNull String filename) {
        handler.openFile(context, filename);
    }

    public final void stopLooper() {
        Looper looper = getLooper();
        if (looper != null) {
            // quit drops any messages still waiting in the queue.
            looper.quit();
        }
    }

    @Override
    public void run() {
        super.run();
        // Runs on this thread only after the looper has quit.
        handler.close();
    }

}
