package cz.pelvalin.fortuna.activities

import android.accounts.AccountManager
import android.os.Looper
import android.view.View
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.freshProcess
import stubs.server.StubServer

/**
 * Log in from the main screen's account button, and log out from its drawer. The stand-in answers the overview
 * with 401 until the log-in sets its session cookie (stubs/data/session/README.md); a session the server ended is
 * opened again with the kept credentials (the 401 answer's re-login) and kept alive.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["app.util"]) // the keep-alive's clock (app.util.SessionKeepAlive) is the test's clock; one sandbox for the class (the keystore stand-in is process-wide)
class LoginActivityTest {
    private val folder = File(System.getProperty("java.io.tmpdir"), "session-" + System.nanoTime()).also {
        File("stubs/data/session").copyRecursively(it)
    }
    private val host = freshProcess().let { AppHost(folder.path) }
    private lateinit var main: MultiNavigationActivity

    @After
    fun close() {
        host.close() // it lets the calls under way end before the server and Koin stop
        folder.deleteRecursively()
    }

    /** Opens the login screen from the main screen, the way a user does, and submits [username]/[password]. */
    private fun submit(username: String, password: String): LoginActivity {
        main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        assertTrue(host.await { AppHost.click(main.window.decorView, "Log in") }) // not logged: the button says so
        val login = submitLogin(host, username, password)
        // the device can use biometrics (Robolectric's manager says so): once logged in, the screen offers the
        // biometric log-in; the user declines it, and the log-in ends
        assertTrue(host.await(60000) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppHost.click(it.window!!.decorView, "biometrics.dialog.negative") } == true
        })
        return login
    }

    @Test
    fun logsInFromTheMainScreen() {
        val login = submit("tester", "secret")
        val users = GlobalContext.get().get<UserRepository>()
        // logged in, the screen shows its success state
        assertTrue(host.await(60000) { users.isLogged() && login.findViewById<View>(R.id.loginSuccess).isShown })
        val asked = host.server.requests()
        val sent = asked.single { it.path.endsWith("_login-native") } // sent once: the log-in goes on, not again
        assertTrue(sent.body, sent.body.contains("\"tester\""))
        assertTrue(asked.toString(), asked.any { it.path == "/v1/client/overview" && it.headers["Cookie"]?.contains("SID=s1") == true })
        assertTrue(users.isLogged())
        assertTrue(users.nickname == "tester")
        // the session's account, of the type the account authenticator (FegAuthenticatorService) serves
        assertTrue(AccountManager.get(host.app).getAccountsByType(GlobalContext.get().get<String>(named("accountType"))).isNotEmpty())
    }

    @Test
    fun logsOutFromTheDrawer() {
        submit("tester", "secret")
        val users = GlobalContext.get().get<UserRepository>()
        assertTrue(host.await(60000) { users.isLogged() })
        // the log-out ends the remember-me token: from then on a log-in with the kept user name alone (the re-login
        // after a 401) is refused, as a server does
        File(folder, "POST/gw/_login-native.json.status").writeText("401")
        main.findViewById<View>(R.id.drawerItem_logout).performClick() // the drawer's "Log out"
        assertTrue(host.await(60000) { !users.isLogged() })
        assertTrue(host.server.requests().any { it.path.endsWith("_logout-native") && it.headers["Cookie"]?.contains("SID=s1") == true })
    }

    @Test
    fun logsInAgainWhenTheSessionExpires() {
        val login = submit("tester", "secret") // "keep me logged in" is on: the credentials are kept
        val users = GlobalContext.get().get<UserRepository>()
        assertTrue(host.await(60000) { users.isLogged() && login.findViewById<View>(R.id.loginSuccess).isShown })
        // the server ends session s1: a call within it is answered 401; a new log-in opens s2
        File(folder, "COOKIE/SID=s1").renameTo(File(folder, "COOKIE/SID=s2"))
        File(folder, "POST/gw/_login-native.json.headers").writeText("Set-Cookie: SID=s2; Path=/\n")
        val before = host.server.requests().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6)) // the overview's 5-minute refresh and the keep-alive are due
        val overview = { sid: String -> { r: StubServer.Recorded -> r.path == "/v1/client/overview" && r.headers["Cookie"]?.contains(sid) == true } }
        assertTrue(host.await(60000) { host.server.requests().drop(before).any(overview("SID=s2")) })
        val asked = host.server.requests().drop(before)
        val expired = asked.indexOfFirst(overview("SID=s1")) // answered 401
        val relogin = asked.indexOfFirst { it.path.endsWith("_login-native") }
        assertTrue(asked.toString(), expired >= 0 && relogin > expired && relogin < asked.indexOfFirst(overview("SID=s2")))
        assertTrue(asked[relogin].body, asked[relogin].body.contains("\"tester\"")) // with the kept user name
        assertTrue(users.isLogged())
        // the session is kept alive: a refresh of a session whose last ping is over 5 minutes old pings it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        assertTrue(host.await(60000) { host.server.requests().any { it.path.contains("_keep-alive-native") && it.headers["Cookie"]?.contains("SID=s2") == true } })
    }
}
