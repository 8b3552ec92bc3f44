/*
 * Feeds data-only remote messages straight into the cloud-messaging service and checks that a
 * local notification is posted with the message's title and text. The app's services are started
 * before the service is created, and each test waits a fixed time for the notification to be
 * posted. Posted notifications are then read from the shadowed notification manager, and their
 * title and text extras are compared.
 */
package cz.pelvalin.fortuna.services.firebase

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost
import start.freshProcess

/** A match-start push handed to the cloud-messaging service shows a local notification with its title and text. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CloudMessagingServiceTest {
    /**
     * freshProcess() runs before the host is built; its result is dropped by let, so only the call
     * order matters.
     */
    private val host = freshProcess().let { AppHost(ServicesHost.DATA) }

    @After
    fun close() = host.close()

    @Test
    fun eventStartPushShowsNotification() {
        ServicesHost.start(host)
        // create() runs the service's onCreate, which has to happen before a message is handed to
        // it.
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("type", "eventstart").addData("eventId", "123")
            .addData("title", "Match starts").addData("text", "Kick-off in 5 minutes")
            .build()
        // Called directly rather than through Firebase, so the data keys above are the whole
        // message.
        service.onMessageReceived(message)
        // The condition is always false, so this waits the full 2000 ms and lets asynchronous
        // posting finish; the result is ignored.
        host.await(2000) { false }

        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        // "android.title" and "android.text" are the keys that Notification.EXTRA_TITLE and
        // EXTRA_TEXT stand for; a missing extra maps to null.
        val titles = posted.map { it.extras.getCharSequence("android.title")?.toString() }
        val texts = posted.map { it.extras.getCharSequence("android.text")?.toString() }
        // The assertion message lists every posted title, so a failure shows what was posted
        // instead.
        assertTrue(titles.toString(), "Match starts" in titles)
        assertTrue(texts.toString(), "Kick-off in 5 minutes" in texts)
    }

    /** A ticket push whose kind extra is empty is still shown (the kind stays unknown). */
    @Test
    fun ticketPushWithEmptyKindShowsNotification() {
        ServicesHost.start(host)
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        // The ticket kind is the empty string, which is the case this test covers.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("type", "ticket").addData("ticketId", "T1").addData("ticketKind", "")
            .addData("title", "Ticket won").addData("text", "Your ticket won").build())
        host.await(2000) { false }

        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val titles = shadowOf(manager).allNotifications.map { it.extras.getCharSequence("android.title")?.toString() }
        assertTrue(titles.toString(), "Ticket won" in titles)
    }
}
