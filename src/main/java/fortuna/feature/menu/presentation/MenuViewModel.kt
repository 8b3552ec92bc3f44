/*
 * Builds the list of menu widgets to show by filtering a fixed set of enabled widgets against live
 * content streams. The enabled set is loaded once when the object is created. Creation fetches
 * explore and play data and starts one long-running collection that merges four streams and
 * publishes the filtered list through widgets. onRefresh asks each enabled source to reload, and
 * the new data reaches the screen through that same collection.
 */
package fortuna.feature.menu.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.marketbanners.model.BannerType
import fortuna.feature.menu.model.MenuWidget
import fortuna.feature.menu.model.MenuWidget.CAROUSEL
import fortuna.feature.menu.model.MenuWidget.CROSS_SELL
import fortuna.feature.menu.model.MenuWidget.EXPLORE
import fortuna.feature.menu.model.MenuWidget.PLAY
import melnotro.usecases.ObserveUseCase
import melnotro.usecases.RefreshUseCase
import melnotro.debugmenu.DebugMenuDataProvider
import app.banners.BannerProvider
import app.banners.RefreshBanners
import app.debugmenu.LoadMenuWidgetsUseCase
import app.debugmenu.ObserveMenuItemsUseCase
import app.debugmenu.ObserveMenuWidgetsUseCase
import app.debugmenu.RefreshMenuDataUseCase
import app.debugmenu.RefreshMenuItemsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MenuViewModel(
    private val requestCasinoGames: RefreshUseCase,
    private val observeCasinoGames: ObserveUseCase,
    private val requestExploreItems: RefreshMenuItemsUseCase,
    private val observeExploreItems: ObserveMenuItemsUseCase,
    private val requestPlayItems: RefreshMenuDataUseCase,
    private val observePlayItems: ObserveMenuWidgetsUseCase,
    private val requestMarketingBannerList: RefreshBanners,
    private val observeMarketingBannerList: BannerProvider,
    private val getItems: LoadMenuWidgetsUseCase,
    private val debugMenuDataProvider: DebugMenuDataProvider
) : ViewModel() {
    /**
     * Holds an empty list until every one of the four combined streams has emitted at least once,
     * because combine waits for all of its sources.
     */
    private val mutableWidgets = MutableStateFlow<List<MenuWidget>>(emptyList())
    val widgets: StateFlow<List<MenuWidget>> = mutableWidgets

    /**
     * Declared before init on purpose, since Kotlin runs property initializers and init blocks in
     * source order, so init can read this.
     */
    private val enabledWidgets = getItems.loadWidgets()

    /**
     * Only explore and play are fetched here. Cross-sell and carousel data are requested in this
     * class only by onRefresh.
     */
    init {
        if (enabledWidgets.contains(EXPLORE)) {
            viewModelScope.launch { requestExploreItems.refreshMenuItems() }
        }
        if (enabledWidgets.contains(PLAY)) {
            viewModelScope.launch { requestPlayItems.refreshMenuData() }
        }
        viewModelScope.launch {
            combine(
                observeCasinoGames.observe(),
                observeExploreItems.observeMenuItems(),
                observePlayItems.observeMenuWidgets(),
                observeMarketingBannerList.getBanners(BannerType.MENU)
            ) { crossSellItems, exploreItems, playItems, marketingBanners ->
                // Widgets without any content are hidden
                enabledWidgets.filter {
                    // Example: with enabled [CAROUSEL, PLAY, EXPLORE], no banners, and only play
                    // items present, the result is [PLAY]. The enabled order is kept.
                    when (it) {
                        CROSS_SELL -> crossSellItems.isNotEmpty()
                        EXPLORE -> exploreItems.isNotEmpty()
                        PLAY -> playItems.isNotEmpty()
                        CAROUSEL -> marketingBanners.isNotEmpty()
                        else -> true
                    }
                }
            }.collect(
                object : kotlinx.coroutines.flow.FlowCollector<List<MenuWidget>> {
                    override suspend fun emit(value: List<MenuWidget>) {
                        // Each combined emission replaces the whole list.
                        mutableWidgets.value = value
                    }
                }
            )
        }
    }

    fun isOpenshift(): Boolean {
        // Exact, case-sensitive comparison.
        return debugMenuDataProvider.getEnvironmentName() == "openshift"
    }

    fun onRefresh() {
        // Each reload runs in its own coroutine, so these calls run independently.
        if (enabledWidgets.contains(CAROUSEL)) viewModelScope.launch { requestMarketingBannerList.invoke() }
        if (enabledWidgets.contains(MenuWidget.CROSS_SELL)) viewModelScope.launch { requestCasinoGames.refresh() }
        if (enabledWidgets.contains(EXPLORE)) viewModelScope.launch { requestExploreItems.refreshMenuItems() }
        if (enabledWidgets.contains(PLAY)) viewModelScope.launch { requestPlayItems.refreshMenuData() }
    }
}
