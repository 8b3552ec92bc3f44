/*
 * Holds menu-screen state whose title is read once from localised strings and whose items and
 * visibility follow the observed LinkItem list. The init block collects observeMenuItems for the
 * ViewModel's lifetime and maps each LinkItem into a NavigationItem with an icon variant and a
 * ribbon state. The UI reads state and reports taps through onItemClicked.
 */
package fortuna.feature.menu.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import melnotro.link.LinkItem
import melnotro.localisation.LocalisationService
import app.debugmenu.AnalyticsEventLogger
import app.debugmenu.AnalyticsTracker
import app.debugmenu.ObserveMenuItemsUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ExploreViewModel(
    private val observeItems: ObserveMenuItemsUseCase,
    private val string: LocalisationService,
    private val navigation: AnalyticsEventLogger,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * The title is resolved only here. Later emissions copy just visible and items, so the title
     * never changes.
     */
    private val mutableState = MutableStateFlow(
        NavigationState(
            title = string.getString(StringKey.MENU_EXPLORE_TITLE),
        ),
    )
    val state: StateFlow<NavigationState> = mutableState

    init {
        viewModelScope.launch {
            observeItems.observeMenuItems().collect(
                object : FlowCollector<List<LinkItem>> {
                    override suspend fun emit(value: List<LinkItem>) {
                        val currentState = mutableState.value
                        // An empty list sets visible to false and items to an empty list. Any
                        // non-empty list shows the section.
                        val newVisible = value.isNotEmpty()
                        val newItems = value.map { it.toUiModel() }
                        mutableState.value = currentState.copy(
                            visible = newVisible,
                            items = newItems,
                        )
                    }
                },
            )
        }
    }

    /**
     * Chooses the icon by subtype. LinkItemWithIcon becomes Base64Icon carrying the item's icon
     * string, LinkItemWithTodayIcon becomes NoIcon, and LinkItemWithoutIcon or any other subtype
     * falls back to DefaultIcon.
     */
    private fun LinkItem.toUiModel(): NavigationState.NavigationItem =
        NavigationState.NavigationItem(
            model = this,
            icon = when (this) {
                is LinkItem.LinkItemWithIcon -> {
                    NavigationState.NavigationItem.ItemIcon.Base64Icon(base64 = icon)
                }

                is LinkItem.LinkItemWithTodayIcon -> {
                    NavigationState.NavigationItem.ItemIcon.NoIcon
                }

                is LinkItem.LinkItemWithoutIcon -> {
                    NavigationState.NavigationItem.ItemIcon.DefaultIcon
                }

                else -> NavigationState.NavigationItem.ItemIcon.DefaultIcon
            },
            ribbonState = if (isNew) {
                // The ribbon label is looked up again for every item with isNew set, on every
                // emission.
                RibbonState.RibbonVisible(string.getString(StringKey.MENU_RIBBON_LABEL))
            } else {
                RibbonState.RibbonHidden
            },
            label = label,
        )

    /**
     * Calls trackEvent with the item's url and label before navigateToUrl, which receives the url
     * and a null second argument.
     */
    fun onItemClicked(model: LinkItem) {
        analytics.trackEvent(model.url, model.label)
        navigation.navigateToUrl(model.url, null)
    }
}
