package fortuna.feature.jalvedor.ui.settings

import app.client.ClientLoginResponse
import com.google.gson.Gson
import cz.pelvalin.fortuna.fragments.ticket.combined.openBetslip
import cz.pelvalin.fortuna.repository.UserRepository
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import melnotro.client.ClientOverview
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** J22: a logged-in user opens the betslip's settings, sees the rules from the server and sends the accepted ones. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CombinedJalvedorSettingsTest {
    private val host = AppHost("stubs/data/betslip")

    @After
    fun close() = host.close()

    @Test
    fun showsAndSendsSettings() {
        val (screen, vm) = openBetslip(host) { logIn() }
        (vm.state.value as JalvedorScreenState.Data).header.onSettings() // the header's settings icon
        val view = screen.window.decorView
        assertTrue(host.await { AppHost.texts(view).containsAll(listOf("15", "5", "50", "500")) })

        assertTrue(AppHost.click(view, "COMBINED.BETSLIPS.SETTINGS.ACCEPT"))
        val path = "/gw/cms-client/jalvedor/settings"
        assertTrue(host.await { host.server.requests().any { it.method == "POST" && it.path == path } })
        val sent = host.server.requests().single { it.method == "POST" && it.path == path }.body
        assertTrue(sent, sent.contains("\"defaultStakeAmount\":\"15\"") && sent.contains("\"quickStakes\":[\"5\",\"50\",\"500\"]"))
        assertTrue(sent, sent.contains("\"oddsChangesHandling\":\"ACCEPT_UP\""))
    }

    /** What the login screen hands the user repository when the server accepts the login (J7's part). */
    private fun logIn() {
        val gson = Gson()
        GlobalContext.get().get<UserRepository>().setLoginResult(
            gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
            gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
        )
    }
}
