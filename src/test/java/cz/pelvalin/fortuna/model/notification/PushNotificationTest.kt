/*
 * Checks that a match-start push built while quiet hours are switched on carries no sound and no
 * light colour, and that the same push built with the switch off carries both. Each case builds
 * its own push from the same data bundle and sends it with the stored settings. The result is then
 * read back from the notification the builder holds.
 */
package cz.pelvalin.fortuna.model.notification

import android.app.Notification
import android.os.Bundle
import androidx.core.app.NotificationCompat
import cz.pelvalin.fortuna.persistence.PersistentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost

/** Within the stored quiet hours a match-start push is still shown, but without sound and light. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationTest {
    /**
     * Starts the app with the services data set and holds it for the one test; close() below shuts
     * it after each run.
     */
    private val host = AppHost(ServicesHost.DATA)

    @After
    fun close() = host.close()

    /**
     * Builds a new notification on every call, so the loud case never reuses the builder the quiet
     * case already filled.
     */
    private fun matchStart() = EventStartNotification(Bundle().apply {
        putString("type", "eventstart"); putString("eventId", "123"); putString("title", "Match starts"); putString("text", "Kick-off")
    })

    /** What the builder was given: from API 26 on, build() leaves sound and light to the channel. */
    private fun given(push: PushNotification) = NotificationCompat.Builder::class.java.getDeclaredField("mNotification")
        .apply { isAccessible = true }.get(push.notificationBuilder) as Notification

    @Test
    fun quietHoursSilenceAMatchStartPush() {
        val data = PersistentData(host.app)
        data.setQuietHoursFrom("00:00")
        data.setQuietHoursTo("23:59") // the whole day
        data.setQuietHoursChecked(true)
        // The quiet-hours window and its switch are stored before the push is built, so
        // buildAndPush reads them from data.
        val quiet = matchStart()
        assertTrue(quiet.buildAndPush(host.app, data))
        val silent = given(quiet)
        assertNull(silent.sound)
        // A light colour of 0 means no light was set on the notification.
        assertEquals(0, silent.ledARGB)

        // Only the switch changes here and the hours stay as they were, so the switch alone
        // decides between silent and loud.
        data.setQuietHoursChecked(false)
        val loud = matchStart()
        assertTrue(loud.buildAndPush(host.app, data))
        assertNotNull(given(loud).sound)
        assertTrue(given(loud).ledARGB != 0)
    }
}
