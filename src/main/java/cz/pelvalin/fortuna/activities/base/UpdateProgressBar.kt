/*
 * Sets whether the activity's progress bar is shown.
 */
package cz.pelvalin.fortuna.activities.base

internal suspend fun NavigationActivity<*>.updateProgressBar(show: Boolean) {
    progressBar.isShown = show
}
