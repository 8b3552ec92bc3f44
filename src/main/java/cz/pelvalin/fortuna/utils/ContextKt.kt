/*
 * Opens URLs and URIs and starts activities while catching failures. openUrl parses the string and
 * passes it to openUri, which builds a new-task ACTION_VIEW intent. createFilteredChooser wraps
 * that intent with a predicate that drops activities from the package cz.pelvalin.fortuna.ro, and
 * the result is launched through Context.startActivitySafely. Each launcher returns true when the
 * start succeeds; on an exception, the optional callback's Boolean becomes the result, or false
 * when there is no callback. The Fragment forms of openUrl and openUri go through the fragment's
 * context and return false, without calling the callback, when it has none.
 */
package cz.pelvalin.fortuna.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import cz.pelvalin.fortuna.createFilteredChooser

private fun filteredIntent(uri: Uri?, context: Context): Intent {
    val viewIntent = Intent(Intent.ACTION_VIEW, uri)
        .apply { flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK }

    return viewIntent.createFilteredChooser(context) { resolveInfo ->
        resolveInfo.activityInfo.packageName != "cz.pelvalin.fortuna.ro"
    }
}

fun Fragment.openUrlFromFragment(
    url: String?,
    onNoBrowserFound: ((Throwable) -> Boolean)? = null
): Boolean =
    context?.let { it.openUrl(url, onNoBrowserFound) } ?: false

fun Context.openUrl(
    url: String?,
    onNoBrowserFound: ((Throwable) -> Boolean)? = null,
    forceNewTask: Boolean = false
): Boolean =
    try {
        // This also catches what parsing or building the chooser throws, which startActivitySafely
        // never sees because it only wraps the launch.
        openUri(Uri.parse(url), onNoBrowserFound, forceNewTask)
    } catch (e: Exception) {
        onNoBrowserFound?.invoke(e) ?: false
    }

fun Fragment.openUriFromFragment(
    uri: Uri?,
    onNoBrowserFound: ((Throwable) -> Boolean)? = null
): Boolean =
    context?.let { it.openUri(uri, onNoBrowserFound) } ?: false

fun Context.openUri(
    uri: Uri?,
    onNoBrowserFound: ((Throwable) -> Boolean)? = null,
    forceNewTask: Boolean = false
): Boolean = startActivitySafely(filteredIntent(uri, this), null, onNoBrowserFound, forceNewTask)

fun Fragment.startActivitySafely(
    intent: Intent?,
    options: Bundle? = null,
    onAnyError: ((Throwable) -> Boolean)? = null
): Boolean =
    try {
        // intent!! turns a null intent into an exception that lands in the catch below and so
        // reaches onAnyError.
        startActivity(intent!!, options)
        true
    } catch (e: Throwable) {
        onAnyError?.invoke(e) ?: false
    }

fun Context.startActivitySafely(
    intent: Intent?,
    options: Bundle? = null,
    onAnyError: ((Throwable) -> Boolean)? = null,
    forceNewTask: Boolean = false
): Boolean =
    try {
        // The flag is added to the caller's own intent object; a null intent goes to startActivity
        // as is, and any failure there is caught.
        if (forceNewTask && intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(intent, options)
        true
    } catch (e: Throwable) {
        onAnyError?.invoke(e) ?: false
    }

fun Activity.startActivityForResultSafely(
    intent: Intent?,
    requestCode: Int,
    options: Bundle? = null,
    onAnyError: ((Throwable) -> Boolean)? = null
): Boolean =
    try {
        startActivityForResult(intent, requestCode, options)
        true
    } catch (e: Throwable) {
        onAnyError?.invoke(e) ?: false
    }

/** openUrl under the name the store helper calls: the fallback runs when the url can't be opened. */
fun Context.openUrlWithFallback(
    url: String?,
    onNoBrowserFound: ((Throwable) -> Boolean)?,
    forceNewTask: Boolean = false
): Boolean = openUrl(url, onNoBrowserFound, forceNewTask)
