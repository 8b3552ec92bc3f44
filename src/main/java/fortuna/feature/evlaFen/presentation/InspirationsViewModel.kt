/*
 * Builds the home widget's state from the section repository: each emitted page is mapped on the
 * default dispatcher and exposed as a StateFlow that starts at null. Creating the ViewModel
 * requests the first page with the provider's base options, and the widget's refresh callback
 * repeats that request. In the di code, the provider is the resolved PreferredBetsListUseCase cast
 * to JalvedorRequestOptionsProvider.
 */
package fortuna.feature.evlaFen.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfiguration
import app.evlafen.viewstate.InspirationWidgetInput
import evlafen.usecases.ArenaSectionRepository
import evlafen.usecases.JalvedorRequestOptionsProvider
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import fortuna.feature.evlaFen.model.Jalvedor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import melnotro.dispatch.DispatcherProvider
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.inspiration.InspirationWidgetState
import melnotro.inspiration.ShowAllState
import melnotro.localisation.LocalisationService

/**
 * The home page's inspirations widget: the first page of the arena's inspiration tickets, with a
 * link to the ticket arena when the input asks for it.
 */
internal class InspirationsViewModel(
    private val requestOptionsProvider: JalvedorRequestOptionsProvider,
    private val repository: ArenaSectionRepository,
    private val string: LocalisationService,
    private val mapper: JalvedorStateMapper,
    private val navigator: EvlaFenNavigator,
    private val appConfiguration: AppConfiguration,
    private val input: InspirationWidgetInput,
    private val dispatchers: DispatcherProvider,
    private val configurationLoader: EvlaFenConfigLoader,
    private val segmentationTracker: EvlaFenSegmentationTracker,
) : ViewModel() {

    /**
     * The payload is cast to a nullable List and only Jalvedor items are kept, so a null result or
     * other element types give no tickets. This is started eagerly and declared before init, so it
     * is already collecting when the first request goes out.
     */
    val data: StateFlow<InspirationWidgetState?> =
        repository.observe().map { loaded ->
            val tickets = (loaded?.data as List<*>?).orEmpty().filterIsInstance<Jalvedor>()
            // isEnabled is read from the loader on every emission rather than once, so each
            // repository update uses the configuration current at that time.
            InspirationWidgetState(
                configurationLoader.configuration.isEnabled,
                string.getString(StringKey.TICKET_ARENA_TICKET_INSPIRATIONS),
                if (input.showEvlaFenLink) {
                    // The link's lambda runs on each tap: it records the WIDGET origin first and
                    // only then opens the leaderboard.
                    ShowAllState(string.getString(StringKey.TICKET_ARENA_TAB_INSPIRATION)) {
                        segmentationTracker.trackSegmentation(EvlaFenOrigin.WIDGET)
                        navigator.openLeaderboard()
                    }
                } else {
                    // Without showEvlaFenLink, the widget has no show-all link.
                    null
                },
                tickets.map { mapper.toUserTicketState(it, true, true, origin = EvlaFenOrigin.WIDGET) },
                null,
                ::onRefresh,
            )
        }.flowOn(dispatchers.default).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // The widget loads as soon as it is created. Apart from this call, a page is requested
        // only through the refresh callback.
        onRefresh()
    }

    /**
     * Each call launches its own request and nothing deduplicates them, so rapid refreshes each
     * ask for the first page. Running requests are cancelled when viewModelScope is cleared.
     */
    fun onRefresh() {
        viewModelScope.launch {
            // baseOptions() is read at every refresh, so each request carries whatever options the
            // provider returns at that moment.
            repository.requestFirstPage(requestOptionsProvider.baseOptions())
        }
    }
}
