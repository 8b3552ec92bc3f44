/*
 * Drives the app from the launcher to its main screen against the stubs/data/home data, puts a
 * logged-in user straight into UserRepository, then taps the home tab's "Marathon Spring" and
 * checks the MarathonContainerFragment that opens. It checks the marathon's name, its info text
 * and the height of the card's layout. The host is closed after the test.
 */
package cz.pelvalin.fortuna.fragments

import app.client.ClientLoginResponse
import com.google.gson.Gson
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.repository.UserRepository
import melnotro.client.ClientOverview
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags

/**
 * A logged-in user sees the marathons (cms/marathons) on the home tab; picking one opens the marathon screen,
 * which shows that marathon.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
class MarathonContainerFragmentTest {
    private val host = AppHost("stubs/data/home")

    @After
    fun close() = host.close()

    @Test
    fun opensMarathonFromHome() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val gson = Gson()
        // The log-in is set in the repository from JSON parsed by Gson rather than through the
        // log-in screen; setLoginResult takes the log-in answer and the client overview together.
        GlobalContext.get().get<UserRepository>().setLoginResult(
            gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
            gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
        )
        val decor = main.window.decorView
        // Tags.layout runs inside the polling block, so each check reads freshly laid-out text;
        // the wait gives up after 60 s.
        assertTrue(host.await(60000) { Tags.layout(main); "Marathon Spring" in AppHost.texts(decor) })
        assertTrue(AppHost.click(decor, "Marathon Spring"))
        // A lambda, so each call reads the shown fragments again; the fragment only exists once
        // the click has been handled.
        val screen = { shown(main).filterIsInstance<MarathonContainerFragment>().firstOrNull() }
        assertTrue(host.await(60000) { screen()?.view?.let { Tags.layout(main); "Marathon Spring" in AppHost.texts(it) } == true })
        assertTrue(AppHost.texts(screen()!!.requireView()).contains("Bet every day")) // the marathon's info
        // the marathon's card keeps its own height at the top of the screen, not the whole screen's
        val root = Tags.roots(screen()!!.requireView()).first().semanticsOwner.unmergedRootSemanticsNode
        // The message lists every child's bounds, so a failure shows which one is too tall. Each
        // top-level semantics child must be under half the root's height: a root 2000 high allows
        // children up to 1999/2.
        assertTrue(root.children.map { it.boundsInRoot }.toString(), root.children.all { it.boundsInRoot.height < root.boundsInRoot.height / 2 })
    }
}
