package cz.pelvalin.fortuna.fragments

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.ro.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** J24: a logged-in user opens the tickets tab, sees the placed ticket and opens its detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketListFragmentTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun showsHistoryAndOpensTicketDetail() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        logIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tickets
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val view = main.window.decorView
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("50.00", "125.00", "ticket.modeAKO")) })
        assertTrue(host.server.requests().any { it.method == "POST" && it.path == "/ticket/M/list" })

        assertTrue(AppHost.click(view, "125.00")) // the ticket's row
        assertTrue(host.await(60000) { AppHost.texts(view).containsAll(listOf("T100", "ticket.detail.summary.stake", "50.00 currency.ron")) })
        assertTrue(host.server.requests().any { it.path == "/jalvedor/latest/jalvedor-view/T100" })
    }
}
