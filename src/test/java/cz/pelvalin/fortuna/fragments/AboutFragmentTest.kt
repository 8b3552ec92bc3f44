package cz.pelvalin.fortuna.fragments

import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost
import start.shows

/** J38: the menu's About row opens the about screen; its open-source button lists the notices. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AboutFragmentTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun aboutRowOpensAboutAndOpenSourceNotices() {
        val main = ServicesHost.start(host)
        ServicesHost.openMenuTab(main)
        assertTrue(host.shows(main.window.decorView, "settings.about", 60000))
        assertTrue(AppHost.click(main.window.decorView, "settings.about"))
        val intent = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java)) { "about not opened" }
        val about = Robolectric.buildActivity(SingleNavigationActivity::class.java, intent).setup().get()
        val root = about.window.decorView
        assertTrue(host.await(60000) { "opensource.acknowledgements" in AppHost.texts(root) })
        assertTrue(AppHost.texts(root).containsAll(listOf("about.title", "about.send.log", "tutorial.about.show")))
        assertTrue(AppHost.click(root, "opensource.acknowledgements"))
        assertTrue(AppHost.texts(root).toString(), host.await(60000) { AppHost.texts(root).containsAll(listOf("Gson", "OkHttp", "Apache License 2.0")) })
    }
}
