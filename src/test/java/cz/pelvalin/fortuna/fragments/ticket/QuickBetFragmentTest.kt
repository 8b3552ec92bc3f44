package cz.pelvalin.fortuna.fragments.ticket

import android.view.View
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.ticket.combined.logIn
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ticket.data.TicketKind
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** J23: a long press on an odd opens the quick bet, which sends the odd; a quick stake button sends the stake. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuickBetFragmentTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun sendsOddAndQuickStake() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        logIn()
        // what OddButtonClickHandler's long click adds
        main.supportFragmentManager.beginTransaction()
            .add(QuickBetFragment.newInstance(TicketKind.MAIN, 9001, 77, 2.5, mapOf("matchId" to "501")), "QuickBet")
            .commitAllowingStateLoss()
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=9001&product=PREMATCH" } })

        val dialog = (main.supportFragmentManager.findFragmentByTag("QuickBet") as QuickBetFragment).dialog!!.window!!.decorView
        assertTrue("quickbet.title" in AppHost.texts(dialog))
        dialog.findViewById<View>(R.id.deposit_switch_button).performClick() // from the typed amount to the quick stake buttons
        assertTrue(host.await { AppHost.click(dialog, "20") })
        assertTrue(host.await(60000) { host.server.requests().any { it.path == "/jalvedor/v4/betslips/B1/set-stake?amount=20.0" } })
    }
}
