package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import java.io.File

/**
 * The file chooser of the verification web views: builds the chooser intent, reads the chosen file's Uri from the
 * result, and keeps its title across recreation in the host's saved state. The companion turns a chosen Uri into a
 * readable file path (a content Uri is copied into the app's cache first).
 */
class FileChooserHelper(savedState: Bundle?) {

    private var title: String? = savedState?.getString(KEY_TITLE)

    fun setTitle(title: String?) {
        this.title = title
    }

    fun createIntent(context: Context): Intent {
        val pick = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        }
        return Intent.createChooser(pick, title)
    }

    /** The chosen file, or null when the user cancelled. */
    fun getResultUri(resultCode: Int, data: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) data?.data else null

    fun saveState(outState: Bundle) {
        outState.putString(KEY_TITLE, title)
    }

    companion object {
        private const val KEY_TITLE = "file_chooser_title"

        /** A path to the file behind the Uri: a file Uri's own path, else a copy in the cache; null if unreadable. */
        @JvmStatic
        fun getPath(context: Context?, uri: Uri?): String? {
            if (context == null || uri == null) return null
            if (uri.scheme == null || uri.scheme == "file") return uri.path
            return try {
                val name = displayName(context, uri) ?: (uri.lastPathSegment ?: "upload")
                val target = File(context.cacheDir, name.substringAfterLast('/'))
                context.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                } ?: return null
                target.absolutePath
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getPathFromUri(context: Context?, uri: Uri?): String? = getPath(context, uri)

        @JvmStatic
        fun resolvePath(context: Context?, uri: Uri?): String? = getPath(context, uri)

        private fun displayName(context: Context, uri: Uri): String? =
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
    }
}
