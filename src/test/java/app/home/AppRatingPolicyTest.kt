package app.home

import app.client.ClientLoginResponse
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

/**
 * J41: the rating prompt is asked for only in the flavours the policy lists; this build's flavour ("ro") is not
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
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val koin = GlobalContext.get()
        val gson = Gson()
        val user = koin.get<UserRepository>()
        user.setLoginResult(
            gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
            gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
        )
        val policy = AppRatingPolicy(user, koin.get(), koin.get(), true) // the feature flag on
        assertTrue(policy.ratingConfiguration != null && user.isLogged())
        assertTrue(!policy.isInExclusionPeriod() && policy.hasMinimalDaysInUse() && policy.hasMinimalDaysSinceCrash())
        assertTrue(policy.hasMinimalBalance() && policy.hasMinimalTickets() && policy.hasWhitelistedState() && policy.hasWhitelistedBusinessPhase())
        assertFalse(policy.shouldShowRating())
    }
}
