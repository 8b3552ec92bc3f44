package cz.pelvalin.fortuna.fragments.evlaFen

import android.content.Context
import app.config.FeatureFlagsProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import start.shows

/** J27: the ticket arena, switched on by its Remote Config flag, opened from the app's link shows the shared tickets. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EvlaFenOverviewFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun arenaFeedShowsASharedTicket() {
        // Remote Config: the flag's default, and a fetch within the minimum interval (no network here)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("evla_fen_enabled" to true))
        val appId = host.app.getString(R.string.google_app_id)
        host.app.getSharedPreferences("frc_${appId}_firebase_settings", Context.MODE_PRIVATE).edit()
            .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
        val flags = get<FeatureFlagsProvider>(FeatureFlagsProvider::class.java)
        flags.init()
        assertTrue(host.await(30000) { flags.data.value.isEvlaFenEnabled })
        val screen = openLink(host, "ftnro://evlafen")
        val ok = host.shows(screen.window.decorView, "Lucky Punter", 60000)
        assertTrue("${AppHost.texts(screen.window.decorView)} ${host.server.requests()}", ok)
        assertTrue(host.server.requests().any { it.path.startsWith("/evlafen/betslips?fullySettled=false") })
    }
}
