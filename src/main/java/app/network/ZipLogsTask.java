/*
 * Runs in the background to prune old log files and then zip the log directory into "ftnlogs.zip",
 * returning that File or null. The context is held weakly so the task does not keep it alive. If
 * no context was given or it has been collected, nothing is done.
 */
package app.network;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.LogFiles;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ZipLogsTask extends AsyncTask<Object, Object, File> {
    public WeakReference<Context> contextReference;

    public ZipLogsTask(Context context) {
        if (context != null) {
            contextReference = new WeakReference<>(context);
        }
    }

    @Override
    public File doInBackground(Object... params) {
        Reference<Context> reference = this.contextReference;
        if (reference != null) {
            Context context = reference.get();
            if (context != null) {
                LogFiles logFiles = LogFiles.INSTANCE;
                // Pruning runs before zipping, so the archive holds only the files that remain
                // after it.
                logFiles.deleteOldLogs(context, 15);
                return logFiles.zipLogDirectory(context, "ftnlogs.zip");
            }
        }
        return null;
    }
}
