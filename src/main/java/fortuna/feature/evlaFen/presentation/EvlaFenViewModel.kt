/*
 * Holds the tab bar state for a screen. The tab list is built once, when the view model is
 * constructed, from localised titles and configuration flags. The selected index starts from the
 * screen arguments and is later changed by selectTab. Each tab carries an action that passes its
 * own origin to trackScreenClosed on the analytics controller. Callers observe state, and only
 * selectTab changes it, without rebuilding the tabs.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import app.ticket.arena.EvlaFenScreenArgs
import app.evlafen.viewstate.EvlaFenTabsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fortuna.feature.evlaFen.presentation.EvlaFenTab as MenuItem2

class EvlaFenViewModel(
    evlaFenScreenArgs: EvlaFenScreenArgs,
    string: LocalisationService,
    evlaFenAnalyticsController: EvlaFenAnalytics,
    loadEvlaFenConfigurationUseCase: EvlaFenConfigLoader,
) : ViewModel() {

    /**
     * Read once, so later configuration changes do not alter the tab list built below.
     */
    private val configuration = loadEvlaFenConfigurationUseCase.configuration.overviewConfiguration

    /**
     * Inspiration and FAQ are always present. Each other tab becomes null when its flag is false,
     * and listOfNotNull drops it while keeping the fixed order. With only isTopWinsVisible true,
     * the tabs are Inspiration, TopTickets and Faq, so index 1 means TopTickets.
     */
    private val mutableState = MutableStateFlow(
        EvlaFenTabsState(
            evlaFenScreenArgs.initialPage,
            listOfNotNull(
                MenuItem2.InspirationItem(string.getString(StringKey.TICKET_ARENA_TAB_INSPIRATION), action = { evlaFenAnalyticsController.trackScreenClosed(EvlaFenOrigin.INSPIRATION_SCREEN) }),
                MenuItem2.TopBettorsItem(string.getString(StringKey.TICKET_ARENA_TAB_BETTORS), action = { evlaFenAnalyticsController.trackScreenClosed(EvlaFenOrigin.LEADERBOARD) }).takeIf { configuration.isTopBettorsVisible },
                MenuItem2.SettledItem(string.getString(StringKey.TICKET_ARENA_TAB_SETTLED), action = { evlaFenAnalyticsController.trackScreenClosed(EvlaFenOrigin.EVALUATED) }).takeIf { configuration.isTopBetsVisible },
                MenuItem2.TopTicketsItem(string.getString(StringKey.TICKET_ARENA_TAB_TOP_TICKETS), action = { evlaFenAnalyticsController.trackScreenClosed(EvlaFenOrigin.BIG_WIN) }).takeIf { configuration.isTopWinsVisible },
                MenuItem2.TopBadBetsItem(string.getString(StringKey.TICKET_ARENA_TAB_TOP_BAD_TICKETS), action = { evlaFenAnalyticsController.trackScreenClosed(EvlaFenOrigin.NEAR_MISS) }).takeIf { configuration.isTopLossesVisible },
                MenuItem2.FaqItem(string.getString(StringKey.TICKET_ARENA_TAB_FAQ), action = { evlaFenAnalyticsController.trackScreenClosed(EvlaFenOrigin.FAQ) }),
            ),
        ),
    )

    /**
     * Read-only view of mutableState, so callers cannot assign it.
     */
    val state: StateFlow<EvlaFenTabsState> = mutableState

    fun selectTab(selectedTabIndex: Int) {
        // Stores the index as given and keeps the same tabs list.
        mutableState.value = mutableState.value.copy(selectedTabIndex, mutableState.value.tabs)
    }
}
