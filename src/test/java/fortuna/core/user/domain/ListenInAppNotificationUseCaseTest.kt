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

/**
 * J40: the main screen listens on the in-app notification websocket (endpoints.in-app-notification-ws,
 * wsTopics.notifications); a LOGOUT notification the server pushes logs the user out.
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
    private val host = AppHost(folder.path)

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    @Test
    fun logoutNotificationLogsOut() {
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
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

        File(folder, "STOMP/topic").mkdirs()
        File(folder, "STOMP/topic/notifications.json").writeText("""{"type": "LOGOUT"}""")
        host.server.push("/topic/notifications")
        assertTrue(host.await(60000) { !user.isLogged() })
    }
}
