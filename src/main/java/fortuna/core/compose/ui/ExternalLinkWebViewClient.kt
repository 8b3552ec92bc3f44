/*
 * Each URL the WebView would navigate to becomes an ACTION_VIEW intent; returning true tells the
 * WebView the load was handled elsewhere.
 */
package fortuna.core.compose.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat

// Opens clicked links in an external app instead of inside the WebView
class ExternalLinkWebViewClient(val context: Context) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
    ): Boolean {
        context.packageManager?.let { pm ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(pm) != null) {
                ContextCompat.startActivity(context, intent, null)
                return true
            }
        }

        // Reached when there is no package manager or no activity resolves the URI, so the WebView
        // loads the URL itself.
        return false
    }
}
