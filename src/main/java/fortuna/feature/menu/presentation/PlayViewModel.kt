/*
 * Holds the Play menu's screen state and handles clicks on its cards. On creation it seeds the
 * state with a localised title, then collects the widget stream through ItemsCollector. On every
 * emission, ItemsCollector rewrites visibility and items using toUiItem. A click is recorded in
 * analytics first and then opened by its URL.
 */
package fortuna.feature.menu.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import melnotro.localisation.LocalisationService
import app.debugmenu.AnalyticsTracker
import app.debugmenu.AnalyticsEventLogger as MenuNavigator
import app.debugmenu.ObserveMenuWidgetsUseCase
import melnotro.link.LinkItem as Widget
import melnotro.link.LinkItem
import fortuna.feature.menu.model.MenuNavigationItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PlayViewModel(
    private val observeItems: ObserveMenuWidgetsUseCase,
    private val string: LocalisationService,
    private val navigation: MenuNavigator,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * Internal and mutable so ItemsCollector can replace it; the title is read once here, and
     * later copies keep it unchanged.
     */
    internal val stateFlow = MutableStateFlow(
        NavigationState(
            title = string.getString(StringKey.MENU_PLAY_TITLE),
        ),
    )

    /**
     * Read-only view of stateFlow for the UI, so only this package can change the state.
     */
    val state: StateFlow<NavigationState> = stateFlow

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared; each
        // emission replaces the whole item list rather than merging with the old one.
        viewModelScope.launch {
            observeItems.observeMenuWidgets().collect(ItemsCollector(this@PlayViewModel))
        }
    }

    fun trackAndOpen(model: Widget) = with(model) {
        // Analytics is updated before navigating, with the widget's url and label passed as the
        // property pair.
        analytics.setUserProperty(url, label)
        navigation.navigateToUrl(url, null)
    }

    /**
     * A click on a Play carousel card: the widget is tracked and opened. Explore's cards go to
     * ExploreViewModel; play widgets are LinkItems too, so the second branch is never taken.
     */
    fun onItem(item: MenuNavigationItem) {
        when (item) {
            is Widget -> trackAndOpen(item)
            is LinkItem -> navigation.navigateToUrl(item.url, null)
        }
    }

    /**
     * Builds a card for the UI and keeps the source widget in model, so the card can be traced
     * back to the widget it came from.
     */
    internal fun Widget.toUiItem(): NavigationState.NavigationItem {
        // A Widget subtype not listed here gets the default icon.
        val icon = when (this) {
            is Widget.LinkItemWithIcon -> NavigationState.NavigationItem.ItemIcon.Base64Icon(icon)
            is Widget.LinkItemWithoutIcon -> NavigationState.NavigationItem.ItemIcon.DefaultIcon
            is Widget.LinkItemWithTodayIcon -> NavigationState.NavigationItem.ItemIcon.NoIcon
            else -> NavigationState.NavigationItem.ItemIcon.DefaultIcon
        }
        // For example, a widget with isNew true gets a visible ribbon carrying the localised
        // ribbon label, and false hides the ribbon.
        val ribbon = when (isNew) {
            true -> RibbonState.RibbonVisible(string.getString(StringKey.MENU_RIBBON_LABEL))
            false -> RibbonState.RibbonHidden
        }
        return NavigationState.NavigationItem(
            model = this,
            icon = icon,
            ribbonState = ribbon,
            label = label,
        )
    }
}
