package cz.pelvalin.fortuna.activities

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import java.util.Calendar
import melnotro.agegate.AgeGatingPrefs
import melnotro.resources2.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.freshProcess

/** The age gate as the launcher opens it (its Pending outcome): a birth date, then on to the launch link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AgeGatingActivityTest {
    private val host = freshProcess().let { AppHost("stubs/data/shell/base") }
    private val link = Uri.parse("ftnro://prematch")

    @After
    fun close() = host.close()

    /**
     * The started app (translations loaded), then the gate opened with the launcher's intent for [link], built here:
     * in this flavour the launcher never opens the gate itself (BootstrapRepository's market list, `"ro" in
     * arrayOf<String>()`, is empty in the first commit and stays so), so the intent it would send is made by hand.
     */
    private fun openGate(): AgeGatingActivity {
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val intent = Intent(host.app, AgeGatingActivity::class.java).apply {
            flags += Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = link
        }
        val gate = Robolectric.buildActivity(AgeGatingActivity::class.java, intent).setup().get()
        shadowOf(host.app).clearNextStartedActivities()
        return gate
    }

    private fun AgeGatingActivity.confirm(day: Int, month: Int, year: Int) {
        findViewById<EditText>(ViewIds.daysEditTextId).setText(day.toString())
        findViewById<EditText>(ViewIds.monthEditTextId).setText(month.toString())
        findViewById<EditText>(ViewIds.yearEditTextId).setText(year.toString())
        assertTrue(AppHost.click(window.decorView, "Confirm"))
    }

    @Test
    fun adultGoesOnToTheLaunchLink() {
        val gate = openGate()
        assertTrue(AppHost.texts(gate.window.decorView).toString(), "Enter your date of birth" in AppHost.texts(gate.window.decorView))
        gate.confirm(15, 6, 1990)
        val next = shadowOf(host.app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next?.component?.className)
        assertEquals(link, next?.data)
        assertFalse(AgeGatingPrefs.instance.isAgeGating(host.app)) // passed: no gate on the next start
    }

    @Test
    fun underAgeStaysAndKeepsTheGateForTheNextStart() {
        val gate = openGate()
        val year = Calendar.getInstance().get(Calendar.YEAR) - 10
        gate.confirm(1, 1, year)
        assertEquals("You must be 18 or older", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host.app).nextStartedActivity)

        gate.confirm(15, 6, 1990) // a second try with another date goes on, but the gate stays for the next start
        assertEquals(LauncherActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)
        assertTrue(AgeGatingPrefs.instance.isAgeGating(host.app))
    }
}
