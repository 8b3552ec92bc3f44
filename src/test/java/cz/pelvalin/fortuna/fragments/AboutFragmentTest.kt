package cz.pelvalin.fortuna.fragments

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.ServicesHost
import start.freshProcess
import start.shows

/** The menu's About row opens the about screen; its open-source button lists the notices; the welcome tutorial; missing translations. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AboutFragmentTest {
    private val host = freshProcess().let { AppHost(ServicesHost.DATA) }

    @After
    fun close() = host.close()

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aboutRowOpensAboutAndOpenSourceNotices() {
        val root = openAbout()
        assertTrue(AppHost.texts(root).containsAll(listOf("about.title", "about.send.log", "tutorial.about.show")))
        // the rows stand on the screen; the regulatory row, with no url in the configuration, stays hidden
        assertTrue(root.findViewById<android.view.View>(R.id.button_sendLog).height > 0 && !root.findViewById<android.view.View>(R.id.button_regulatory).isShown)
        assertTrue(AppHost.click(root, "opensource.acknowledgements"))
        assertTrue(AppHost.texts(root).toString(), host.await(60000) { AppHost.texts(root).containsAll(listOf("Gson", "OkHttp", "Apache License 2.0")) })
    }

    /**
     * Send log: the dialog zips the logs, shows their size and, on Send, posts the zip to the configuration's `mail`
     * endpoint; the server's 2xx answer shows the success text.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun sendLogPostsZippedLogsToMailEndpoint() {
        val root = openAbout()
        assertTrue(AppHost.click(root, "about.send.log"))
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHost.texts(it) }.orEmpty() }
        assertTrue(dialog().toString(), host.await(60000) { "about.dialog.send" in dialog() })
        assertTrue(AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "about.dialog.send"))
        assertTrue(dialog().toString(), host.await(60000) { "about.dialog.success.log.text" in dialog() })
        val sent = host.server.requests().single { it.path == "/mail" }
        assertTrue(sent.body, sent.method == "POST" && sent.body.contains("filename=\"ftnlogs.zip\"") && sent.body.contains("PK"))
    }

    /** The About row is the menu's ninth: a tall screen lays it out (a lazy list composes only the rows in view). */
    private fun openAbout(): android.view.View {
        val main = ServicesHost.start(host)
        ServicesHost.openMenuTab(main)
        assertTrue(AppHost.texts(main.window.decorView).toString(), host.shows(main.window.decorView, "settings.about", 60000))
        assertTrue(AppHost.click(main.window.decorView, "settings.about"))
        val root = openedSingle(host, "about").window.decorView
        assertTrue(host.await(60000) { "opensource.acknowledgements" in AppHost.texts(root) })
        return root
    }

    /** The first start shows the new-design welcome tutorial over the main screen; Next pages through it, the last page's Close ends it for good. */
    @Test
    fun welcomeTutorialOnFirstStartPagesToItsClose() {
        val main = ServicesHost.start(host)
        val tutorial = { main.supportFragmentManager.findFragmentByTag("tutorial_wrapper") as? DialogFragment }
        assertTrue(host.await(60000) { tutorial()?.dialog?.isShowing == true })
        val root = tutorial()!!.dialog!!.window!!.decorView
        assertTrue(AppHost.texts(root).toString(), host.await(60000) { "tutorial.new.homepage.title" in AppHost.texts(root) })
        // the page's title reads on the tutorial's background
        val background = androidx.core.content.ContextCompat.getColor(root.context, R.color.tutorialBgColorRedesign)
        val title = root.findViewById<android.widget.TextView>(R.id.tutorial_dialog_content_title).currentTextColor
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(title, background) >= 3.0)
        val pager = root.findViewById<ViewPager>(R.id.tutorial_viewpager)
        repeat(6) { assertTrue(AppHost.click(root, "tutorial.next.btn")); assertTrue(host.await(60000) { pager.currentItem == it + 1 }) }
        assertTrue(AppHost.click(root, "tutorial.close.btn"))
        assertTrue(host.await(60000) { tutorial() == null })
        assertTrue(GlobalContext.get().get<PersistentData>().getBooleanByKey("newWelcomeTutorial"))
    }

    /**
     * The missing-translations link opens its screen under its title; it lists the keys held by InstanceHolder that the
     * translations lack (the first commit's InstanceHolder holds none).
     */
    @Test
    fun missingTranslationsLinkOpensItsScreen() {
        val screen = openLink(host, "ftnro://missingtranslations")
        assertTrue(host.await(60000) { shown(screen).any { it is MissingTranslationsFragment && it.isResumed } })
        assertTrue(AppHost.texts(screen.window.decorView).toString(), "Missing translations" in AppHost.texts(screen.window.decorView))
    }
}
