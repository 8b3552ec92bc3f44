/*
 * Starts either a Play Store redirect or a DownloadManager download of an APK taken from remote
 * configuration, and publishes download progress as a state flow. startDownload enqueues the
 * request and launches a coroutine that polls the DownloadManager row until it succeeds, fails or
 * disappears, writing each observation into the shared state. While the state is Progress,
 * startDownload and resetState do nothing, which keeps a second download from being queued.
 */
package cz.pelvalin.fortuna.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.store.PlayStoreHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import melnotro.dispatch.DispatcherProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.delay

class VegasDownloadRepository(
    appDispatchers: DispatcherProvider,
    private val configuration: AppConfiguration,
    private val downloadManager: DownloadManager,
    private val context: Context,
    private val translations: TranslationsRepository
) {
    sealed class DownloadState {
        object Idle : DownloadState() // No download started
        data class Progress(val progress: Int) : DownloadState()
        data class Success(val fileUri: String) : DownloadState()
        /**
         * Progress holds a percentage, or -1 while the total size is unknown; Error holds the
         * DownloadManager reason code.
         */
        data class Error(val reason: Int) : DownloadState()
    }
    /**
     * SupervisorJob keeps a failed polling coroutine from cancelling the scope for later
     * downloads.
     */
    val scope = CoroutineScope(appDispatchers.default + SupervisorJob())

    private val state = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val downloadState: Flow<DownloadState>
        get() = state

    /**
     * Polls every 200 ms. When the query finds no row for the id, the state goes back to Idle and
     * polling stops.
     */
    private suspend fun observeDownload(downloadId: Long) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var keepPolling = true

        while (keepPolling) {
            val cursor = downloadManager.query(query)
            var status: Int = -1

            if (cursor.moveToFirst()) {
                val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                // Example: 512 of 2048 bytes gives 25; multiplying before dividing keeps integer
                // division from rounding to 0.
                state.value =
                        DownloadState.Progress(
                            if (bytesTotal > 0) {
                                ((bytesDownloaded * 100) / bytesTotal).toInt()
                            } else -1
                        )
            } else {
                cursor.close()
                state.value = DownloadState.Idle
                return
            }

            // Pending, running and paused statuses keep the loop going; only success or failure
            // end it.
            keepPolling = status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL

            if (!keepPolling) {
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    state.value =
                            DownloadState.Success(localUri)
                } else {
                    val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    state.value = DownloadState.Error(reason)
                }
                cursor.close()
            } else {
                cursor.close()
                delay(200)
            }
        }
    }

    fun resetState() {
        if (state.value !is DownloadState.Progress) state.value = DownloadState.Idle
    }

    fun startDownload() {
        if (state.value !is DownloadState.Progress) {
            val playStorePkg = configuration.vegas?.playStorePackageName
            val apkUri = configuration.vegas?.apk

            // A Play Store package takes precedence over a direct APK URL; if neither is
            // configured only a Crashlytics exception is recorded and the state stays unchanged.
            if (playStorePkg != null) {
                PlayStoreHelper.openAppPage(context, playStorePkg)
                Analytics.logEvent("vegas_play_store_open")
            } else if (apkUri != null) {
                val request = DownloadManager.Request(Uri.parse(apkUri))
                    .setTitle(translations.lookup("crosssell.vegas.download.title"))
                    .setDescription(translations.lookup("crosssell.vegas.download.description"))
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "vegas.apk")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                request.allowScanningByMediaScanner()

                val downloadId = downloadManager.enqueue(request)
                // Set to Progress before polling starts so a repeated call is ignored at once.
                state.value = DownloadState.Progress(-1)
                scope.launch {
                    observeDownload(downloadId)
                }

                Analytics.logEvent("vegas_download_started")
            } else {
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Vegas URI not available in remote configuration."))
            }
        }
    }
}
