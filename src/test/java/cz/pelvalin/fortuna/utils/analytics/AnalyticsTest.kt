/*
 * Records every Analytics event that the measurement SDK's interceptor sees, then selects the live
 * bottom tab and waits for the navigation event with its destination. The interceptor is installed
 * after the app starts and before the tab changes, so only events from that point on are recorded.
 */
package cz.pelvalin.fortuna.utils.analytics

import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.ro.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost

/**
 * A bottom-tab tap logs "navigation_main" with the tab to Firebase Analytics (seen through the measurement
 * SDK's event interceptor, which every event the app logs passes).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun bottomTabTapLogsNavigationEvent() {
        val main = ServicesHost.start(host)
        // Copy-on-write because the interceptor may be called off the test thread while await
        // reads the list.
        val logged = CopyOnWriteArrayList<String>()
        // Each event is stored as "name/destination"; an event without that parameter is stored
        // with "/null".
        AppMeasurementSdk.getInstance(host.app).setEventInterceptor { _, name, params, _ ->
            logged += name + "/" + params?.getString("destination")
        }
        // Setting the selected item runs the same selection path a tap does.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        assertTrue(logged.toString(), host.await(60000) { "navigation_main/live" in logged })
        // The tab-click event carries no destination parameter, hence its "/null" suffix.
        assertTrue(logged.toString(), "bottomTabBar_click_live/null" in logged)
    }
}
