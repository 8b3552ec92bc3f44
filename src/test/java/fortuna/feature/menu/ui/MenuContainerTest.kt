package fortuna.feature.menu.ui

import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.measurement.api.AppMeasurementSdk
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost
import start.freshProcess
import start.shows

/**
 * The main screen's menu tab shows the configured settings; the dark-mode switch flips the night mode; an explore
 * card's tap is logged as the explore shortcut's navigation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuContainerTest {
    private val host = freshProcess().let { AppHost(ServicesHost.DATA) }

    @After
    fun close() = host.close()

    @Test
    fun menuTabShowsSettingsAndDarkModeSwitchFlipsNightMode() {
        val main = ServicesHost.start(host)
        ServicesHost.openMenuTab(main)
        val root = main.window.decorView
        assertTrue(host.await { "settings.dark.theme" in AppHost.texts(root) })
        val shown = AppHost.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("settings.settings.title", "settings.biometric", "settings.notifications")))

        val before = AppCompatDelegate.getDefaultNightMode()
        assertTrue(AppHost.click(root, "settings.dark.theme"))
        val expected = if (before == AppCompatDelegate.MODE_NIGHT_YES) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        host.await(2000) { AppCompatDelegate.getDefaultNightMode() == expected }
        assertEquals(expected, AppCompatDelegate.getDefaultNightMode())
        // the mode is the JVM's: left flipped, the next test's start would recreate this test's activities
        AppCompatDelegate.setDefaultNightMode(before)
    }

    @Test
    @Config(qualifiers = "h1200dp") // the explore carousel, below settings and contact, on screen
    fun exploreCardTapLogsShortcutNavigation() {
        val main = ServicesHost.start(host)
        val logged = CopyOnWriteArrayList<String>()
        AppMeasurementSdk.getInstance(host.app).setEventInterceptor { _, name, params, _ ->
            logged += name + "/" + params?.getString("destination")
        }
        ServicesHost.openMenuTab(main)
        val root = main.window.decorView
        assertTrue(host.shows(root, "Explore about", 30000))
        assertTrue(AppHost.click(root, "Explore about"))
        assertTrue(logged.toString(), host.await(10000) { "navigation_main/Explore about" in logged })
    }
}
