package app.home

import app.client.ClientLoginResponse
import app.config.AppConfiguration
import com.google.gson.Gson
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.repository.UserRepository
import melnotro.client.ClientOverview
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.remoteFlagOn

/**
 * The rating prompt is asked for only in the flavours the policy lists; this build's flavour ("ro") is not
 * among them, so a logged-in user who meets every other rule (the server's appRatingConfiguration) gets no prompt.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppRatingPolicyTest {
    private val host = AppHost("stubs/data/home")

    @After
    fun close() = host.close()

    @Test
    fun noPromptInThisFlavour() {
        host.remoteFlagOn("rating_dialog_enabled") // before the home page's view model gets the app's policy
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val koin = GlobalContext.get()
        val gson = Gson()
        val user = koin.get<UserRepository>()
        user.setLoginResult(
            gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
            gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
        )
        val configured = { koin.get<AppConfiguration>().appRatingConfiguration != null } // the server's, once loaded
        assertTrue(host.await(60000) { user.isLogged() && user.getBalance() != null && configured() })
        val policy = koin.get<AppRatingPolicy>() // the app's, as HomepageBettingViewModel gets it
        assertTrue(policy.enabled)
        // the policy's clock is the looper's (Robolectric), which may start behind the first-run time: run it on
        assertTrue(host.await(60000) { !policy.isInExclusionPeriod() && policy.hasMinimalDaysInUse() && policy.hasMinimalDaysSinceCrash() })
        assertTrue(policy.hasMinimalBalance() && policy.hasMinimalTickets() && policy.hasWhitelistedState() && policy.hasWhitelistedBusinessPhase())
        assertFalse(policy.shouldShowRating())
    }
}
