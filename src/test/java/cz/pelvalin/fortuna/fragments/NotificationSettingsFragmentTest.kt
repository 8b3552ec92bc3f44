/*
 * Holds two tests against the services data, each closing the host afterwards. The first logs in,
 * opens the menu tab's notification settings, turns quiet hours on, picks 22:00 and 7:00 in the
 * dialog's time pickers and confirms. It then checks the description text, the switch and the
 * times kept in PersistentData. The second starts the app under the Play services shadow,
 * initialises the push SDK, subscribes to the marketing topic through PushManager and reads the
 * subscription back.
 */
package cz.pelvalin.fortuna.fragments

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.ExponeaConfiguration
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import melnotro.notification.PushManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.ServicesHost
import start.ShadowPlayServices
import start.shows
import java.time.Duration

/** Logged in, the menu's notification settings; switching quiet hours on and picking their times stores them and shows the range. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationSettingsFragmentTest {
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    @Test
    fun quietHoursSetFromTheNotificationSettings() {
        val main = ServicesHost.start(host)
        ServicesHost.logIn(host)
        ServicesHost.openMenuTab(main)
        assertTrue(host.shows(main.window.decorView, "settings.notifications", 60000))
        assertTrue(AppHost.click(main.window.decorView, "settings.notifications"))
        val screen = openedSingle(host, "settings")
        val root = screen.window.decorView
        // The switch is looked up inside the wait because it may not exist until the settings
        // screen is inflated; the test goes on only once it is enabled.
        assertTrue(host.await(60000) { root.findViewById<Switch>(R.id.quietHoursSwitch)?.isEnabled == true })
        val quiet = root.findViewById<Switch>(R.id.quietHoursSwitch)
        quiet.performClick()
        assertTrue(host.await(10000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The quiet-hours dialog is kept here, before the time pickers become the latest dialog,
        // because its buttons are clicked after both picks.
        val dialog = ShadowDialog.getLatestDialog()
        // each time button opens the time picker; the picked time is set with its OK
        fun pick(button: Int, hour: Int) {
            dialog.findViewById<Button>(button).performClick()
            assertTrue(host.await(10000) { ShadowDialog.getLatestDialog() is TimePickerDialog })
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            // The minute is always 0, so hour 22 becomes "22:00" and hour 7 becomes "7:00"; the
            // hour is not zero-padded, as the checks below expect.
            picker.updateTime(hour, 0)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(host.await(10000) { !picker.isShowing })
        }
        pick(R.id.quiet_hours_from_btn, 22)
        pick(R.id.quiet_hours_to_btn, 7)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the device is up longer than the click throttle
        assertTrue(AppHost.click(dialog.window!!.decorView, "quiethours.dialog.set"))
        // The range reads from, then to, and crosses midnight: "22:00 - 7:00".
        assertTrue(host.await(10000) { root.findViewById<TextView>(R.id.silentModeDescription).text == "22:00 - 7:00" })
        assertTrue(quiet.isChecked)
        val stored = GlobalContext.get().get<PersistentData>()
        // Comparing the two stored times as one pair puts both of them in a failure message.
        assertEquals("22:00" to "7:00", stored.quietHoursFrom to stored.quietHoursTo)
        assertTrue(stored.getQuietHoursChecked())
    }

    /** On a device with Play services and Bloomreach set up, marketing push switched on (the offers switch below Android O) reads back as subscribed. */
    @Test
    @Config(shadows = [ShadowPlayServices::class])
    fun marketingPushReadsSubscribedOnceSubscribed() {
        ServicesHost.start(host)
        // The SDK is initialised with a default configuration before PushManager is fetched and
        // used.
        Exponea.init(host.app, ExponeaConfiguration())
        val push = GlobalContext.get().get<PushManager>()
        // The subscription is read back right after it is made, on the same thread.
        push.subscribeMarketingTopic()
        assertTrue(push.checkMarketingTopicSubscribed())
    }
}
