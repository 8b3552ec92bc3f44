/*
 * Opens the branch-office map from the menu tab, then checks both the request the screen sends and
 * the markers it draws. The test runs with ShadowMapView registered as a shadow, and it reads the
 * markers back from GoogleMapStandIn. The request is found in the log of the host's stub server.
 * The two expected positions and the withDetail header tie the test to the data under
 * stubs/data/standins.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ShadowMapView
import stubs.device.GoogleMapStandIn

/** The menu's branches row opens the map screen, which loads the branch offices and puts them on the map. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowMapView::class])
class MapFragmentTest {
    /**
     * No freshProcess call comes before this host, unlike the other tests.
     */
    private val host = AppHost("stubs/data/standins")

    @After
    fun close() = host.close()

    @Test
    fun branchesRowLoadsOfficesOntoTheMap() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu
        // Idling the main looper for 200 ms lets the tab switch run before the branches row is
        // looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(host.await(60000) { AppHost.click(main.window.decorView, "settings.branches") })
        // The result is not kept; setting the single-screen host up is what runs the map screen
        // and its office request.
        openedSingle(host, "branches")
        assertTrue(host.server.requests().toString(), host.await(60000) { GoogleMapStandIn.markers.size >= 2 })
        val asked = host.server.requests().filter { it.path.contains("branchoffice/nearest") }
        // single() also fails the test if the nearest-office endpoint was asked more than once or
        // not at all.
        assertEquals("true", asked.single().headers["withDetail"])
        // Compared as sets, so the order in which the markers were added does not matter.
        assertEquals(setOf(LatLng(46.77, 23.59), LatLng(44.17, 28.63)), GoogleMapStandIn.markers.map { it.position }.toSet())
        // the offices loaded: no "loading failed" toast
        assertNull(ShadowToast.getLatestToast()?.let { it.view?.let(AppHost::texts) ?: ShadowToast.getTextOfLatestToast() })
    }
}
