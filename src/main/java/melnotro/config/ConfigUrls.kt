package melnotro.config

import app.cms.chat.ConfigUrlsKt
import app.config.AppConfiguration

/**
 * Kotlin call form of ConfigUrlsKt.getWebViewUrl.
 */
fun AppConfiguration.getWebViewUrl(webView: String): String? = ConfigUrlsKt.getWebViewUrl(this, webView)
