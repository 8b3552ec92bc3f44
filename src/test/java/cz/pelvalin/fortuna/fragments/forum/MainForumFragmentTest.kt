package cz.pelvalin.fortuna.fragments.forum

import android.net.Uri
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess

/** J35: the forum opened from the app's link shows the server's posts with their authors. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainForumFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    @Test
    fun forumShowsThePosts() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.startUri(main, Uri.parse("ftnro://forum"))
        val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java))
        val forum = Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup().get()
        val ok = host.await { "Who takes the derby tonight?" in AppHost.texts(forum.window.decorView) }
        val shown = AppHost.texts(forum.window.decorView)
        assertTrue("$shown ${host.server.requests()}", ok && shown.any { it.contains("Punter Seven") })
        assertTrue(host.server.requests().any { it.path.startsWith("/forum/main?size=20") })
    }
}
