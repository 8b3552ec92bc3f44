package cz.pelvalin.fortuna.fragments.ticket.combined

import android.app.Activity
import app.client.ClientLoginResponse
import com.google.gson.Gson
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.fragments.shown
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.odds.data.BaseOdd
import fortuna.core.odds.data.SupportGroup
import fortuna.core.odds.data.SupportableMarket
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import fortuna.feature.jalvedor.presentation.JalvedorViewModel
import melnotro.client.ClientOverview
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowChoreographer
import start.AppHost

/** The app's start, then the betslip as the app opens it (Navigation.openTickets), until it shows its data. */
fun openBetslip(host: AppHost, before: () -> Unit = {}): Pair<Activity, JalvedorViewModel> {
    ShadowChoreographer.setPaused(true) // frames only as the clock runs: the loading spinner animates forever
    val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
    before()
    Navigation.openTickets(main, TicketKind.COMBINED)
    val single = openedSingle(host, "betslip")
    val vm = shown(single).filterIsInstance<JalvedorFragment>().single().getViewModel<JalvedorViewModel>()
    check(host.await { vm.state.value is JalvedorScreenState.Data }) { "betslip not loaded: ${host.server.requests()}" }
    return single to vm
}

/** What the login screen hands the user repository when the server accepts the login (J7's part). */
fun logIn() {
    val gson = Gson()
    GlobalContext.get().get<UserRepository>().setLoginResult(
        gson.fromJson("""{"logged": true, "rememberMeToken": "t"}""", ClientLoginResponse::class.java),
        gson.fromJson("""{"clientID": 7, "nickname": "ana", "balance": 100.0, "currency": "RON", "userId": "7"}""", ClientOverview::class.java),
    )
}

/** The market of the odd a user taps on a match (what the prematch odd-click handler passes). */
val tappedMarket = object : SupportableMarket {
    override val eventKind: TicketKind? = TicketKind.MAIN
    override val eventId: String? = "501"
    override val odds: List<BaseOdd>? = null
    override val supportGroup: SupportGroup? = null
    override val supportGroupEx: SupportGroup? = null
    override val marketid: String? = "77"
    override val nameMarket: String? = "Match result"
    override val isRelatedContingency: Boolean = false
}
