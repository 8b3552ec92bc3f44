package melnotro.progress

import android.app.ProgressDialog
import android.content.Context

/**
 * The progress dialog of downloads (the app update, the casino app) and of waits such as a bonus
 * being offered: a bar when horizontal is true, a spinner otherwise.
 */
@Suppress("DEPRECATION")
class DownloadProgressDialog(context: Context, horizontal: Boolean) : ProgressDialog(context) {
    init {
        setProgressStyle(if (horizontal) STYLE_HORIZONTAL else STYLE_SPINNER)
    }
}
