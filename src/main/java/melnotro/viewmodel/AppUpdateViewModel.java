/*
 * Downloads an app update through the system DownloadManager and reports progress and the final
 * outcome as LiveData. startDownload enqueues the file through UpdateManager. When that yields an
 * id, a new thread polls the download every 400 ms, posting Progress values and then one Result2.
 * When no id comes back, the url is opened through UpdateManager instead, and the returned
 * LiveData never gets a value. postValue lets the polling thread update LiveData off the main
 * thread, but an observer may see only the latest of several quick posts.
 */
package melnotro.viewmodel;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.pelvalin.fortuna.utils.update.UpdateManager;

import app.logging.FileLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);

    /**
     * Base of the two states carried by the download LiveData: Progress while the download runs
     * and Result2 once it ends.
     */
    public static abstract class DownloadState {

        public static final class Progress extends DownloadState {
            /**
             * Whole percent of bytes downloaded over total size, or -1 when the total is unknown
             * or the polling sleep was interrupted.
             */
            public final int percents;

            public Progress(int percents) {
                super(null);
                this.percents = percents;
            }

            public final int getPercents() {
                return this.percents;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Progress)) {
                    return false;
                }
                Progress progress = (Progress) obj;
                return this.percents == progress.percents;
            }

            public int hashCode() {
                // The hash is the percent itself, which matches equals comparing only that field.
                return this.percents;
            }

            public String toString() {
                return "Progress(percents=" + this.percents + ")";
            }
        }

        /**
         * status and reason are DownloadManager column values. url is the local uri of the file,
         * or "" when no DownloadManager, download entry or local uri was available.
         */
        public static final class Result2 extends DownloadState {
            public final int reason;
            public final int status;
            public final String url;

            public Result2(String url, int status, int reason) {
                super(null);
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
                this.status = status;
                this.reason = reason;
            }

            public final int getReason() {
                return this.reason;
            }

            public final int getStatus() {
                return this.status;
            }

            public final String getUrl() {
                return this.url;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Result2)) {
                    return false;
                }
                Result2 result = (Result2) obj;
                if (!Intrinsics.areEqual(this.url, result.url)) {
                    return false;
                }
                if (this.status != result.status) {
                    return false;
                }
                return this.reason == result.reason;
            }

            public int hashCode() {
                // Combines the three fields that equals compares, with the usual factor of 31.
                return (this.url.hashCode() * 31 + this.status) * 31 + this.reason;
            }

            public String toString() {
                return "Result(url=" + this.url + ", status=" + this.status + ", reason=" + this.reason + ")";
            }
        }

        public DownloadState() {
        }

        public DownloadState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Blocks its thread until the download ends. Each pass queries the row for downloadId and
     * posts progress. A running download then sleeps 400 ms and repeats; a finished one gets its
     * final Result2 posted and the method returns.
     */
    public static final void pollDownloadStatus(Context context, MutableLiveData<DownloadState> target, long downloadId) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(target, "$target");
        Object systemService = context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The instanceof check turns a null service, or one of any other type, into null.
        DownloadManager downloadManager = systemService instanceof DownloadManager ? (DownloadManager) systemService : null;
        if (downloadManager == null) {
            // Without a DownloadManager this reports failure at once: status failed, reason -1 and
            // an empty url.
            target.postValue(new DownloadState.Result2("", DownloadManager.STATUS_FAILED, -1));
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        boolean isRunning = true;
        while (isRunning) {
            // Each pass takes a fresh cursor so it reads the current row, and each of the three
            // branches below closes it.
            Cursor cursor = downloadManager.query(query);
            int status;
            if (cursor.moveToFirst()) {
                int bytesSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Multiplying by 100L makes the product a long before the division. For example,
                // 3,000 of 12,000 bytes gives 300,000 / 12,000 = 25. A total of 0, or the -1
                // DownloadManager uses for an unknown size, posts -1 and avoids dividing by zero.
                target.postValue(new DownloadState.Progress(totalSize > 0 ? (int) ((bytesSoFar * 100L) / totalSize) : -1));
            } else {
                // With no row for this id, the download was removed and this reports failure.
                cursor.close();
                target.postValue(new DownloadState.Result2("", DownloadManager.STATUS_FAILED, -1));
                return;
            }
            // Pending, running and paused statuses keep the loop going; only failed or successful
            // ends it.
            isRunning = status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL;
            if (isRunning) {
                cursor.close();
                try {
                    // The cursor is already closed, so no cursor is held during the pause.
                    Thread.sleep(400L);
                } catch (InterruptedException unused) {
                    // An interrupt does not end polling: isRunning is still true, so after posting
                    // Progress(-1) the loop queries again.
                    target.postValue(new DownloadState.Progress(-1));
                }
            } else {
                // The local uri and reason are read only for a final status, and before the cursor
                // is closed. For a failed download, reason holds the DownloadManager error code.
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                // A null local_uri is reported as an empty url.
                if (uri == null) {
                    uri = "";
                }
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                // Result2 carries the real status, so a caller tells success from failure by
                // status, not by the state type.
                target.postValue(new DownloadState.Result2(uri, status, reason));
                cursor.close();
                return;
            }
        }
    }

    public final void startPolling(Context context, MutableLiveData<DownloadState> target, long downloadId) {
        // Starts a new thread per call, which ends only when the download reports success or
        // failure or its entry is removed.
        new Thread(() -> pollDownloadStatus(context, target, downloadId)).start();
    }

    /**
     * Each call returns its own new LiveData, so separate downloads never share an observer
     * target. The "FINISHED SUCCESSFUL" log means only that the enqueue returned an id, not that
     * the file arrived.
     */
    public final LiveData<DownloadState> startDownload(String uri, String downloadNotificationTitle) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(downloadNotificationTitle, "downloadNotificationTitle");
        FileLogger logger = FileLogger.INSTANCE;
        logger.info("APPLICATION UPDATE", "DOWNLOAD STARTED");
        MutableLiveData<DownloadState> mutableLiveData = new MutableLiveData<>();
        UpdateManager updateManager = UpdateManager.INSTANCE;
        Application application = getApplication();
        // A null id means nothing was enqueued; that case falls back to opening the url.
        Long downloadId = updateManager.enqueueDownload(application, uri, downloadNotificationTitle, "");
        if (downloadId != null) {
            logger.info("APPLICATION UPDATE", "FINISHED SUCCESSFUL");
            // The application context goes to the polling thread, so the thread does not hold any
            // screen-level context.
            startPolling(getApplication(), mutableLiveData, downloadId);
        } else {
            logger.info("APPLICATION UPDATE", "FAILED");
            updateManager.openUrl(getApplication(), uri);
        }
        return mutableLiveData;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AppUpdateViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }
}
