package fortuna.core.user.domain

import app.client.ClientLoginResponse
import com.google.gson.Gson
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.repository.UserRepository
import java.io.File
import java.nio.file.Files
import melnotro.client.ClientOverview
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess

/**
 * The main screen listens on the in-app notification websocket (endpoints.in-app-notification-ws,
 * wsTopics.notifications); a LOGOUT notification the server pushes logs the user out, a BALANCE one refreshes the
 * balance (the client overview).
 * The data is a copy of stubs/data/home (without the overview), so that the message is there only once the test
 * pushes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ListenInAppNotificationUseCaseTest {
    private val folder = Files.createTempDirectory("home").toFile().also {
        File("stubs/data/home").copyRecursively(it)
        File(it, "POST/v1/client/overview.json").delete() // no overview refresh that would log the user in again
    }
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    private fun overviews() = host.server.requests().count { it.method == "POST" && it.path.startsWith("/v1/client/overview") }

    /** Runs the main looper until the app has asked for the overview and asks no more (its answers are taken). */
    private fun overviewsOver() {
        host.await(60000) { overviews() > 0 }
        host.awaitSteady(60000) { overviews() }
    }

    /**
     * Starts the app, logs "ana" in (100 RON) once the start's overview refresh is over (a late answer would log her
     * out again) and waits for the in-app notification subscription.
     */
    private fun loggedInAndSubscribed(): UserRepository {
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        overviewsOver()
        val user = GlobalContext.get().get<UserRepository>()
        val gson = Gson()
        user.setLoginResult(
            gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
            gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
        )
        val subscribed = {
            host.server.requests().any { it.method == "WS" && it.path.startsWith("/notifications?notification_token=") &&
                it.headers["destination"] == "/topic/notifications" }
        }
        val ready = host.await(60000) { subscribed() && user.isLogged() }
        assertTrue("subscribed ${subscribed()}, logged ${user.isLogged()}", ready)
        return user
    }

    private fun push(message: String) {
        File(folder, "STOMP/topic").mkdirs()
        File(folder, "STOMP/topic/notifications.json").writeText(message)
        host.server.push("/topic/notifications")
    }

    @Test
    fun logoutNotificationLogsOut() {
        val user = loggedInAndSubscribed()
        push("""{"type": "LOGOUT"}""")
        assertTrue(host.await(60000) { !user.isLogged() })
    }

    /** A BALANCE notification refreshes the client overview: the app asks for it and takes its new balance. */
    @Test
    fun balanceNotificationRefreshesTheBalance() {
        val overview = File(folder, "POST/v1/client/overview.json")
        // the overview answers (100 RON): a refresh of the start that comes back late keeps the user logged in
        overview.writeText("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""")
        val user = loggedInAndSubscribed()
        overviewsOver() // none of the refreshes of the start reads the new balance before the push
        val before = overviews()
        overview.writeText("""{"clientID": 7, "nickname": "ana", "balance": 250.0, "currency": "RON", "userId": "7"}""")
        push("""{"type": "BALANCE"}""")
        val refreshed = host.await(60000) { overviews() > before && user.getBalance() == 250.0 }
        assertTrue("overviews ${overviews()} (before $before), balance ${user.getBalance()}", refreshed)
    }
}
