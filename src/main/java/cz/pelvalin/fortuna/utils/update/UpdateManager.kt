package cz.pelvalin.fortuna.utils.update

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * APK downloads and installs for the app update and the casino cross-sell: the download through
 * the system download manager, the downloaded file as a content uri of the app's file provider,
 * and the installer screen.
 */
object UpdateManager {

    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

    /** The file provider's authority (the manifest's provider: application id + ".fileprovider"). */
    private fun authority(context: Context) = context.packageName + ".fileprovider"

    /**
     * Starts the download of uri into the app's download folder. Returns the download id, or null
     * when the download manager is missing or refuses the request.
     */
    fun enqueueDownload(context: Context, uri: String, title: String, description: String): Long? {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
        return try {
            val source = Uri.parse(uri)
            val request = DownloadManager.Request(source)
                .setTitle(title)
                .setDescription(description)
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, source.lastPathSegment ?: "update.apk")
            manager.enqueue(request)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Opens uri in a browser (the store page or the download link). */
    fun openUrl(context: Context, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser: nothing to open it with.
        }
    }

    /**
     * The downloaded file (a file uri or path) as a content uri the installer may read; a content
     * uri is returned as it is, null when uri is null or empty.
     */
    fun toInstallableUri(context: Context, uri: String?): Uri? {
        if (uri.isNullOrEmpty()) return null
        val parsed = Uri.parse(uri)
        if (parsed.scheme == "content") return parsed
        val file = File(if (parsed.scheme == "file") parsed.path ?: uri else uri)
        return FileProvider.getUriForFile(context, authority(context), file)
    }

    /** Opens the system installer for the APK at uri; newTask starts it outside the app's task. */
    @JvmStatic
    @JvmOverloads
    fun installApk(activity: Activity, uri: Uri?, newTask: Boolean = true) {
        if (uri == null) return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, APK_MIME_TYPE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installer on this device.
        }
    }

    /** The download manager's name of a failure reason, e.g. 1006 gives ERROR_INSUFFICIENT_SPACE. */
    fun errorCodeName(reason: Int): String = when (reason) {
        DownloadManager.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
        DownloadManager.ERROR_FILE_ERROR -> "ERROR_FILE_ERROR"
        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "ERROR_UNHANDLED_HTTP_CODE"
        DownloadManager.ERROR_HTTP_DATA_ERROR -> "ERROR_HTTP_DATA_ERROR"
        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "ERROR_TOO_MANY_REDIRECTS"
        DownloadManager.ERROR_INSUFFICIENT_SPACE -> "ERROR_INSUFFICIENT_SPACE"
        DownloadManager.ERROR_DEVICE_NOT_FOUND -> "ERROR_DEVICE_NOT_FOUND"
        DownloadManager.ERROR_CANNOT_RESUME -> "ERROR_CANNOT_RESUME"
        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "ERROR_FILE_ALREADY_EXISTS"
        else -> reason.toString()
    }
}
