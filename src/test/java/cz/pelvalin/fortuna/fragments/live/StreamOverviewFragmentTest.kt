/*
 * Checks that the streams link lists a live match, both before and after a pull to refresh. Then,
 * from the esports link, it starts a stream and checks that the full-screen button opens
 * FullScreenActivity on the same HLS address. The open helper turns a link into the activity it
 * starts and builds it with Robolectric, so each screen is checked in its own activity.
 */
package cz.pelvalin.fortuna.fragments.live

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ui.PlayerView
import cz.pelvalin.fortuna.activities.FullScreenActivity
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.shown
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** The streams link lists the live matches with a stream, also after a refresh; a playing stream's full-screen button opens the player on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StreamOverviewFragmentTest {
    private val host = AppHost("stubs/data/live")

    @After
    fun close() = host.close()

    @Test
    fun streamsListedAndPlayedFullScreen() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val streams = open(main, "ftnro://live/streams")
        // The first argument is the failure message: every text on the screen, so a timeout shows
        // what was listed instead.
        assertTrue(AppHost.texts(streams.window.decorView).toString(), host.await(60000) { AppHost.texts(streams.window.decorView).any { "Steaua" in it } })
        // a pull to refresh brings a new model: the list keeps showing it
        val overview = shown(streams).filterIsInstance<StreamOverviewFragment>().single().viewModel
        val first = overview.modelState.value
        overview.onPullToRefresh()
        // An identity check: the refresh passes once modelState holds a different object, even one
        // equal to the first.
        assertTrue(host.await(60000) { overview.modelState.value !== first })
        assertTrue(AppHost.texts(streams.window.decorView).toString(), host.await(60000) { AppHost.texts(streams.window.decorView).any { "Steaua" in it } })

        // the esports tab plays its stream (esport/horses/stream); the player's full-screen button
        val esports = open(main, "ftnro://esports")
        // Looked up again on each call, because the play button may not exist yet when the wait
        // begins.
        val play = { esports.window.decorView.findViewById<View>(R.id.imageViewPlay) }
        assertTrue(host.await(60000) { play()?.isShown == true })
        play()!!.performClick()
        val player = { esports.window.decorView.findViewById<PlayerView>(R.id.playerView) }
        // The player view exists before playback; a non-null player means the tap actually started
        // the stream.
        assertTrue(host.await(60000) { player()?.player != null })
        player()!!.findViewById<ImageButton>(R.id.imageButton_fullscreen).performClick()
        val intent = checkNotNull(host.awaitStarted(FullScreenActivity::class.java))
        val full = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        val fullPlayer = { full.findViewById<PlayerView>(R.id.playerView).player }
        // The media item is read only after the wait, because the full-screen player sets it after
        // setup.
        assertTrue(host.await(60000) { fullPlayer()?.currentMediaItem != null })
        assertEquals("${host.base}/hls/horses.m3u8", fullPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    private fun open(main: Activity, link: String): FragmentActivity {
        assertTrue(Navigation.startUri(main, Uri.parse(link)))
        // Takes the intent Robolectric recorded for the link; checkNotNull fails here when the
        // link started nothing.
        val next: Intent = checkNotNull(shadowOf(host.app).nextStartedActivity)
        // The class is loaded by the name in the intent's component, so one helper serves every
        // link; the caller needs a FragmentActivity to read its fragments.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get() as FragmentActivity
    }
}
