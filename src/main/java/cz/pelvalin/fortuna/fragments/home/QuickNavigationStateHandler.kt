/*
 * Applies each navigation state to the quick-navigation row: it updates the items and shows or
 * hides the row. It then restarts the fragment's animation timer and schedules an impression
 * check.
 */
package cz.pelvalin.fortuna.fragments.home

import androidx.core.view.isVisible
import cz.pelvalin.fortuna.widgets.SlowFlingHorizontalRecyclerView
import melnotro.adapters.QuickNavigationAdapter
import fortuna.feature.menu.presentation.NavigationState

internal class QuickNavigationStateHandler(
    private val adapter: QuickNavigationAdapter,
    private val quickNavigation: SlowFlingHorizontalRecyclerView,
    private val fragment: HomePageFragment,
) : Function1<NavigationState, Unit> by({ state ->
    adapter.updateItems(state.items)
    quickNavigation.isVisible = state.isVisible
    /**
     * The same follow-up runs after content changes in the other home rows.
     */
    fragment.animationsOrchestratorFor.restartTimer()
    fragment.scrollImpressionHandlerFor.scheduleCheck()
})
