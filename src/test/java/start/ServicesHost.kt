package start

import android.app.Activity
import android.os.Looper
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.ClientService
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The services screens' start: AppHost on stubs/data/services (AppHost creates androidx.startup's provider, so the app
 * loads the client overview, an anonymous user's state, on coming to the foreground).
 */
object ServicesHost {
    const val DATA = "stubs/data/services"

    fun start(host: AppHost): MultiNavigationActivity {
        return host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
    }

    /** The user taps the menu tab of the bottom bar. */
    fun openMenuTab(main: Activity) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Logs "tester" in as the login screen does (UserRepository.login; POST gw/_login-native sets the session SID=s1). */
    fun logIn(host: AppHost) {
        val users = GlobalContext.get().get<UserRepository>()
        users.login("tester", "secret", false, ClientService.LoginType.MANUAL_LOGIN)
        check(host.await(60000) { users.isLogged() }) { "not logged in: ${host.server.requests()}" }
    }
}
