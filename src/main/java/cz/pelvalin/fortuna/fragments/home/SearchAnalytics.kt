package cz.pelvalin.fortuna.fragments.home

import android.app.Activity
import cz.pelvalin.fortuna.utils.analytics.Analytics

/**
 * Tracks a screen whose name is a format with one argument, as the search screen names itself after
 * the screen it was opened from ("search%1$s" with "Homepage" gives "searchHomepage").
 */
internal fun Analytics.sendScreen(activity: Activity?, nameFormat: String, argument: String) {
    trackScreen(activity, String.format(nameFormat, argument))
}
