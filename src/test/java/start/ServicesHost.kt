package start

import android.app.Activity
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The services part's start: AppHost on stubs/data/services, with androidx.startup's provider created as a device
 * creates it at process start (Robolectric does not), so ProcessLifecycleOwner reports the app's foreground and the
 * app loads the client overview (an anonymous user's state) as it does on a device.
 */
object ServicesHost {
    const val DATA = "stubs/data/services"

    fun start(host: AppHost): MultiNavigationActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "cz.pelvalin.fortuna.ro.androidx-startup")
        return host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
    }

    /** The user taps the menu tab of the bottom bar. */
    fun openMenuTab(main: Activity) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
