/*
 * Turns competition load states from ObserveCompetitionsUseCase into one UI State held in a
 * MutableStateFlow and exposed read-only as state. The title is set once from localisation at
 * construction. Visibility and the list are rewritten on each emission, which is collected on the
 * default dispatcher. openCompetition reports each tap, then navigates only when the item has a
 * url.
 */
package fortuna.feature.home.presentation

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.model.Competition
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import melnotro.dispatch.DispatcherProvider
import melnotro.home.AnalyticsTracker
import melnotro.home.JalveDorListener
import melnotro.home.CompetitionRepository
import melnotro.home.ObserveCompetitionsUseCase
import melnotro.localisation.LocalisationService
import melnotro.resources.ResourceStringProvider
import fortuna.core.localisation.domain.StringKey

class CompetitionViewModel(
    private val observeCompetitions: ObserveCompetitionsUseCase,
    private val getResourceUrl: ResourceStringProvider,
    string: LocalisationService,
    private val analytics: JalveDorListener,
    private val navigation: AnalyticsTracker,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Must stay above the init block: property initializers and init blocks run in source order,
     * and the collector started there writes to this flow.
     */
    private val mutableState = MutableStateFlow(
        State(
            title = string
                .getString(StringKey.HOMEPAGE_COMPETITIONS_TITLE)
        )
    )

    init {
        viewModelScope.launch(dispatchers.default) {
            observeCompetitions.observe().collect { state ->
                with(mutableState) {
                    // Visible only for a Loaded state with at least one competition; any other
                    // state hides the section and empties the list.
                    value = value.copy(
                        isVisible = state is CompetitionRepository.LoadState.Loaded &&
                                state.competitions.isNotEmpty(),
                        competitions = (state as? CompetitionRepository.LoadState.Loaded)
                            ?.competitions.orEmpty().map { it.mapp() }
                    )
                }
            }
        }
    }

    val state = mutableState as Flow<State>

    fun openCompetition(competition: State.Competition) {
        // The event is logged on every tap, even when the competition has no url and nothing else
        // happens.
        analytics.trackCompetitionsInteraction()
        // The title travels in a bundle under MATCH_NAME_KEY; a null url skips navigation.
        competition.url?.also { url ->
            navigation.navigateToUrl(
                url,
                bundleOf("MATCH_NAME_KEY" to competition.title)
            )
        }
    }

    /**
     * A null title becomes empty, and pictureUrl stays null when there is no picture id.
     */
    private fun Competition.mapp(): State.Competition =
        State.Competition(
            title = title.orEmpty(),
            pictureUrl = pictureId?.let { id -> getResourceUrl.getString(id) },
            url = url
        )

    data class State(
        val title: String,
        val isVisible: Boolean = false,
        val competitions: List<Competition> = emptyList()
    ) {
        data class Competition(
            val title: String,
            val pictureUrl: String?,
            val url: String?
        )
    }

    companion object
}
