package cz.pelvalin.fortuna.utils.navigation

import android.app.Activity
import android.content.Intent
import cz.pelvalin.fortuna.activities.LauncherActivity

/**
 * Loads the configuration again: the launcher starts a new task and runs bootstrap, which routes
 * on to the main screen.
 */
fun Navigation.navigateToConfiguration(activity: Activity) {
    activity.startActivity(
        Intent(activity, LauncherActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}
