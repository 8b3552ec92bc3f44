/*
 * Shows a tabbed screen driven by the state flow of EvlaFenViewModel. EvlaFenScreen collects that
 * state, maps each menu item in it to a Tab whose content is the matching screen, and passes tab
 * changes back to viewModel.selectTab. Several tabs look up their view models in the Koin scope
 * returned by getEvlaFenScope.
 */
package fortuna.feature.evlaFen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import fortuna.core.compose.ui.OldTabScreen
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.presentation.EvlaFenTab as EvlaFenMenuItem
import fortuna.feature.evlaFen.presentation.EvlaFenViewModel
import fortuna.feature.evlaFen.presentation.TopBettorsViewModel
import fortuna.feature.evlaFen.ui.faq.faqScreen
import fortuna.feature.evlaFen.ui.topBets.InspirationBetListScreen
import fortuna.feature.evlaFen.ui.topBets.SettledTopBetListScreen
import fortuna.feature.evlaFen.ui.topBettors.TopBettorsScreen
import fortuna.feature.evlaFen.ui.topTickets.TopTicketsScreen
import fortuna.core.compose.state.Tab
import app.evlafen.viewstate.LosersTopTicketsViewModel
import app.evlafen.viewstate.WinnersTopTicketsViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

@Composable
fun EvlaFenScreen(
    viewModel: EvlaFenViewModel
) {
    // With an initial value of null, nothing is drawn until the flow emits its first state.
    val state by viewModel.state.collectAsState(initial = null)
    state?.let { state ->
        EvlaFenScreenInternal(
            selectedTab = state.selectedTabIndex,
            tabs = getNormalizedTabs(state.tabs),
            updateSelectedTabIndex = viewModel::selectTab
        )
    }
}

@Composable
private fun EvlaFenScreenInternal(
    selectedTab: Int,
    tabs: ImmutableList<Tab>,
    updateSelectedTabIndex: (Int) -> Unit,
) {
    // The selected index is read from view model state, and tab changes are passed to the
    // callback, which EvlaFenScreen sets to viewModel.selectTab.
    OldTabScreen(
        tabs = tabs,
        stickContentToBottom = true,
        selectedTabIndex = selectedTab,
        onTabIndexChanged = updateSelectedTabIndex
    )
}

// Each tab shows its screen and then reports the item's selection.
private fun getNormalizedTabs(tabs: List<EvlaFenMenuItem>): ImmutableList<Tab> =
    tabs.map {
        // This when has no else branch and its result is the Tab, so each new EvlaFenMenuItem
        // subtype needs its own branch here.
        when (it) {
            is EvlaFenMenuItem.InspirationItem -> Tab(
                it.title,
            ) {
                InspirationBetListScreen()
                // The call sits inside the composable content, so it runs on every composition of
                // this tab, not just once.
                it.onSelected()
            }

            is EvlaFenMenuItem.TopBettorsItem -> Tab(
                it.title,
            ) {
                // The view model is looked up in the EvlaFen Koin scope, not the default scope.
                TopBettorsScreen(
                    viewModel = koinViewModel<TopBettorsViewModel>(scope = getKoin().getEvlaFenScope())
                )
                it.onSelected()
            }

            is EvlaFenMenuItem.TopTicketsItem -> Tab(
                it.title,
            ) {
                // The same TopTicketsScreen serves the winners list here and the losers list
                // below; only the view model type differs.
                TopTicketsScreen(
                    viewModel = koinViewModel<WinnersTopTicketsViewModel>(scope = getKoin().getEvlaFenScope())
                )
                it.onSelected()
            }

            is EvlaFenMenuItem.TopBadBetsItem -> Tab(
                it.title,
            ) {
                TopTicketsScreen(
                    viewModel = koinViewModel<LosersTopTicketsViewModel>(scope = getKoin().getEvlaFenScope())
                )
                it.onSelected()
            }

            is EvlaFenMenuItem.SettledItem -> Tab(
                it.title,
            ) {
                SettledTopBetListScreen()
                it.onSelected()
            }

            is EvlaFenMenuItem.FaqItem -> Tab(
                it.title,
            ) {
                faqScreen()
                it.onSelected()
            }
        }
    }.toImmutableList()
