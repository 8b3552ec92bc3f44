package cz.pelvalin.fortuna.utils.navigation

import android.net.Uri
import cz.pelvalin.fortuna.isFtnroUri

/**
 * A link to one prematch or live match. When such a link resolves to no screen, the match has
 * ended, and the main screen says so (the "empty_deeplink" extra).
 */
fun Navigation.isEmptyDeeplink(uri: Uri?): Boolean {
    if (uri == null || !uri.isFtnroUri()) return false
    return when (uri.host) {
        "prematch" -> uri.pathSegments.size > 0
        "live" -> uri.pathSegments.size == 1
        else -> false
    }
}
