/*
 * Turns a stream of marketing banner lists for one banner type into carousel state and handles
 * banner clicks. The init block collects the provider's flow on the default dispatcher and
 * replaces the state on every emission with the mapped banners. A click finds the banner by id in
 * the current state, passes its title to the URL listener and its url to the deeplink listener.
 */
package fortuna.core.marketbanners.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.marketbanners.model.BannerType
import melnotro.banner.MarketingBanner
import app.banners.BannerProvider
import app.banners.DeeplinkListener
import app.banners.UrlListener
import melnotro.dispatch.DispatcherProvider
import melnotro.resources.ResourceStringProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MarketingBannerListViewModel(
    private val observeMarketingBannerList: BannerProvider,
    private val getResourceUrl: ResourceStringProvider,
    private val analytics: UrlListener,
    private val navigation: DeeplinkListener,
    private val bannerType: BannerType,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Immutable snapshot for the screen; the defaults give a hidden, empty carousel until the
     * first emission arrives.
     */
    data class State(
        val isCarouselVisible: Boolean = false,
        val banners: List<Banner> = emptyList()
    ) {
        data class Banner(
            val id: BannerId,
            val title: String,
            val pictureUrl: String,
            val url: String
        ) {
            @JvmInline
            value class BannerId(val value: Int)
        }
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    init {
        // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchers.default) {
            observeMarketingBannerList.getBanners(bannerType).collect {
                // The carousel shows only for a non-empty list, so an empty emission both hides it
                // and clears the banners.
                mutableState.value = mutableState.value.copy(
                    isCarouselVisible = it.isNotEmpty(),
                    banners = it.map(::mapToBanner),
                )
            }
        }
    }

    fun onBannerClick(bannerId: State.Banner.BannerId) {
        // first throws NoSuchElementException if no banner with this id is in the current state,
        // for example after a newer emission dropped it.
        state.value.banners.first { it.id == bannerId }.also {
            analytics.onUrl(it.title)
            navigation.onDeeplink(it.url)
        }
    }

    /** The banner click by the name the home carousel's click handler calls. */
    fun onBanner(bannerId: State.Banner.BannerId) = onBannerClick(bannerId)

    /**
     * Only the picture goes through the resource provider, turning pictureId into a URL string;
     * id, title and url are copied as they are.
     */
    private fun mapToBanner(marketingBanner: MarketingBanner) = State.Banner(
        id = State.Banner.BannerId(marketingBanner.id),
        title = marketingBanner.title,
        pictureUrl = getResourceUrl.getString(marketingBanner.pictureId),
        url = marketingBanner.url
    )
}
