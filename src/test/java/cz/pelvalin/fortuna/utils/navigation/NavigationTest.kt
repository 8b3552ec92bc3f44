package cz.pelvalin.fortuna.utils.navigation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import cz.pelvalin.fortuna.activities.AccountModalActivity
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.persistence.PersistentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess

/** Which screen a link the launcher gets is opened in (Navigation.resolveLiveData, as the started app wires it). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NavigationTest {
    private val host = freshProcess().let { AppHost("stubs/data/shell/base") }

    @After
    fun close() = host.close()

    private fun route(link: String): Intent? {
        val intent = Navigation.resolveLiveData(host.app, Uri.parse(link), null) ?: return null
        shadowOf(Looper.getMainLooper()).idle()
        return intent.value
    }

    private fun screen(link: String) = route(link)?.component?.className

    @Test
    fun linksOpenInTheirHosts() {
        assertEquals(MultiNavigationActivity::class.java.name, screen("ftnro://home"))
        assertEquals(SingleNavigationActivity::class.java.name, screen("ftnro://search"))
        assertEquals(SingleNavigationActivity::class.java.name, screen("ftnro://about"))
        assertEquals(AccountModalActivity::class.java.name, screen("ftnro://myaccount"))
        // the brand's own web pages: a ticket detail in the app, anything else in the browser
        assertEquals(SingleNavigationActivity::class.java.name, screen("https://www.efortuna.ro/ticketdetail/123"))
        val web = route("https://www.efortuna.ro/promotions")!!
        assertEquals(Intent.ACTION_VIEW to null, web.action to web.component)
        assertEquals(Intent.ACTION_VIEW to null, route("https://example.com/page").let { it!!.action to it.component })
        // no screen: the launcher goes on to the main screen
        assertNull(route("ftnro://closeview"))
        assertNull(route("mailto:help@example.com"))
        // a shared ticket of a kind the app does not know is offered on the web
        assertEquals("XYZ", route("ftnro://ticketpreview?ticketid=XYZ&kind=9")?.getStringExtra("unknown_kind_id"))
    }

    @Test
    fun bannerTabLinkWithOldDesignOpensOnce() {
        GlobalContext.get().get<PersistentData>().setNewDesign(false)
        val opened = mutableListOf<String>()
        Navigation.bannerUriCheck(host.app, Uri.parse("ftnro://home"), { opened += "screen" }, { opened += "tab" }, { opened += "link" })
        assertEquals(listOf("link"), opened)
    }

    @Test
    fun eventStartLinkWithoutEventOpensNothing() {
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java) // the configuration is loaded
        assertNull(route("ftnro://eventstart"))
    }
}
