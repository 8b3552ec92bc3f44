/*
 * Shows an HTML string in a transparent WebView hosted in Compose through AndroidView. The factory
 * builds and configures the view once, and update reloads it only when html differs from the
 * string kept in the view's tag.
 */
package fortuna.core.compose.ui

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

@Suppress("MagicNumber")
@Composable
fun WebViewText(
    modifier: Modifier = Modifier,
    html: String,
) {
    AndroidView(
        modifier = modifier,
        factory = {
            WebView(it).apply {
                this.setBackgroundColor(Color.Transparent.toArgb())
                // Link taps are passed to ExternalLinkWebViewClient instead of navigating inside
                // this view.
                this.webViewClient = ExternalLinkWebViewClient(it)
                settings.run {
                    loadsImagesAutomatically = true
                    // Scripts in the html do not run.
                    javaScriptEnabled = false
                    defaultTextEncodingName = "utf-8"
                }
            }
        },
        // Runs after factory too, so the first html is loaded here; a new html loads once.
        update = { view ->
            if (view.tag != html) {
                view.tag = html
                // Null base and history URLs; the markup is read as UTF-8 text/html.
                view.loadDataWithBaseURL(
                    null,
                    html,
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
        },
    )
}
