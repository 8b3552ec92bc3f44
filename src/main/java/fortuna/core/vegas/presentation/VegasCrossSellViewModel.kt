/*
 * Exposes the Vegas cross-sell section as a StateFlow of State. On creation it launches two
 * coroutines on the default dispatcher: one triggers a refresh of the casino games, the other
 * collects the observed game list and maps it into view state. Clicks are passed to the deep-link
 * handler.
 */
package fortuna.core.vegas.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.localisation.domain.StringKey
import melnotro.dispatch.DispatcherProvider
import melnotro.localisation.LocalisationService
import melnotro.resources.ResourceStringProvider
import melnotro.usecases.DeepLinkHandler
import melnotro.usecases.ObserveUseCase
import melnotro.usecases.RefreshUseCase
import melnotro.crosssell.CrossSellItem as Vegas
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VegasCrossSellViewModel(
    observeCasinoGames: ObserveUseCase,
    private val requestCasinoGames: RefreshUseCase,
    private val getResourceUrl: ResourceStringProvider,
    private val navigation: DeepLinkHandler,
    private val string: LocalisationService,
    dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Only the collector in init writes this, always replacing the whole State with a copy.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(createInitialState())
    val state: StateFlow<State> = _state

    init {
        // Get Vegas games
        viewModelScope.launch(dispatchers.default) {
            requestCasinoGames.refresh()
        }

        // Display them
        viewModelScope.launch(dispatchers.default) {
            // Each emission keeps the title and replaces visibility and items, e.g. three games
            // give visible true and three entries, while an empty list hides the section.
            observeCasinoGames.observe().collect { data ->
                _state.value = _state.value.copy(
                    isVegasCrossSellVisible = data.isNotEmpty(),
                    items = data.map { it.toCrossSellItem() }
                )
            }
        }
    }

    fun openUrl(url: String) {
        navigation.navigateToUrl(url, null)
    }

    fun openVegas() {
        navigation.openVegas(null)
    }

    /**
     * Title and url are copied as they are, and the picture URL is resolved from pictureId through
     * the resource provider.
     */
    private fun Vegas.toCrossSellItem() = State.VegasCrossSell(
        title = this.title,
        pictureUrl = getResourceUrl.getString(this.pictureId),
        url = this.url
    )

    // Hidden until the first list of games arrives
    private fun createInitialState() = State(
        isVegasCrossSellVisible = false,
        items = emptyList(),
        title = string.getString(StringKey.HOMEPAGE_VEGAS_CROSS_SELL_TITLE)
    )

    /**
     * The title is looked up once when the initial state is built and is not changed by later
     * emissions.
     */
    data class State(
        val isVegasCrossSellVisible: Boolean,
        val items: List<VegasCrossSell>,
        val title: String
    ) {
        data class VegasCrossSell(
            val title: String,
            val pictureUrl: String,
            val url: String
        )
    }
}
