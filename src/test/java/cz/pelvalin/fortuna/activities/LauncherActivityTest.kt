package cz.pelvalin.fortuna.activities

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** J2: launch and bootstrap: configuration, translations and version from the server, then the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherActivityTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun bootstrapsAndOpensMainScreen() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val asked = host.server.requests().map { it.path }
        assertTrue(asked.toString(), asked.any { it.contains("app/configuration") })
        assertTrue(asked.toString(), asked.any { it.contains("translations") })
        assertTrue(!main.isFinishing)
        val shown = AppHost.texts(main.window.decorView)
        assertTrue(shown.toString(), "Home" in shown) // the bottom tabs, titled from the translations
    }
}
