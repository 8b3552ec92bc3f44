/*
 * String helpers: a trailing slash, a nickname check, and tagging web URLs with app, platform and
 * version query parameters.
 */
package app.util

import android.net.Uri
import android.util.Patterns

import fortuna.core.log.FortunaLogger

fun String.withTrailingSlash(): String = if (endsWith("/")) this else "$this/"

/**
 * True only for 5 to 20 lowercase letters or digits; "Ab12c" fails on the capital.
 */
fun String?.isValidNickname(): Boolean =
    !this.isNullOrEmpty() && length in 5..20 && Regex("[a-z0-9]+").matches(this)

fun String?.appendUtmParams(): String? {
    FortunaLogger.logDebug("withUtmParams before decor: $this", null)
    // Null and non-URL strings come back unchanged.
    if (this == null || !Patterns.WEB_URL.matcher(this).matches()) return this
    val parse = Uri.parse(this)
    val buildUpon = parse.buildUpon()
    // A parameter already in the query keeps its value: "?app=web" keeps app=web and gains only
    // platform and version.
    if (parse.getQueryParameter("app") == null) {
        buildUpon.appendQueryParameter("app", "sportsbook")
    }
    if (parse.getQueryParameter("platform") == null) {
        buildUpon.appendQueryParameter("platform", "android")
    }
    if (parse.getQueryParameter("version") == null) {
        buildUpon.appendQueryParameter("version", "3.40.1")
    }
    val uri = buildUpon.toString()
    FortunaLogger.logDebug("withUtmParams after decor:  $uri", null)
    return uri
}
