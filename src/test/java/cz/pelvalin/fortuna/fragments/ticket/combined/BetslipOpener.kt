package cz.pelvalin.fortuna.fragments.ticket.combined

import android.app.Activity
import app.client.ClientLoginResponse
import com.google.gson.Gson
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.fragments.prematch.openMatch
import cz.pelvalin.fortuna.fragments.shown
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import fortuna.feature.jalvedor.presentation.JalvedorViewModel
import melnotro.client.ClientOverview
import org.junit.Assert.assertTrue
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowChoreographer
import start.AppHost
import start.remoteFlagOn
import start.shows

/**
 * With the combined betslip switched on (Remote Config's combined_jalvedor_enabled: every odd goes to it), the app's
 * start, a match ([openMatch]; [before] then), a tap on its 1 at 2.10: the betslip bar under the match shows the leg
 * count, and a tap on it opens the betslip, until it shows its data; then a tap on each of [odds] on the match
 * ([tapOdds]). The odds are tapped with the betslip open: the stand-in server keeps no betslip, so the refresh on
 * opening answers the empty one.
 */
fun openBetslip(host: AppHost, odds: List<String> = listOf("2.10"), before: () -> Unit = {}): Pair<Activity, JalvedorViewModel> {
    val flags = host.remoteFlagOn("combined_jalvedor_enabled")
    check(host.await { flags.data.value.isCombinedJalvedorEnabled })
    ShadowChoreographer.setPaused(true) // frames only as the clock runs: the loading spinner animates forever
    val main = openMatch(host)
    before()
    tapOdds(host, main, listOf("2.10"))
    val fab = (main as NavigationActivity<*>).binding.ticketFabContainer.root // the betslip bar under the match
    assertTrue(AppHost.texts(fab).toString(), host.shows(fab, "1", 60000) && AppHost.click(fab, "1")) // its leg count
    val single = openedSingle(host, "betslip")
    val vm = shown(single).filterIsInstance<JalvedorFragment>().single().getViewModel<JalvedorViewModel>()
    check(host.await { vm.state.value is JalvedorScreenState.Data }) { "betslip not loaded: ${host.server.requests()}" }
    tapOdds(host, main, odds)
    return single to vm
}

/**
 * A tap on each of [odds] in the Result market of the match [main] shows (1 at 2.10 is TIP101, X 3.40 TIP102, 2 3.60
 * TIP103), each sent to the betslip as a leg.
 */
fun tapOdds(host: AppHost, main: Activity, odds: List<String>) {
    val root = main.window.decorView
    for (odd in odds) {
        val legs = host.server.requests().count { it.path.contains("/legs?") }
        assertTrue(odd, host.shows(root, odd, 60000) && AppHost.click(root, odd))
        assertTrue(odd, host.await(60000) { host.server.requests().count { it.path.contains("/legs?") } > legs })
    }
}

/** What the login screen hands the user repository when the server accepts the login. */
fun logIn() {
    val gson = Gson()
    GlobalContext.get().get<UserRepository>().setLoginResult(
        gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
        gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
    )
}
