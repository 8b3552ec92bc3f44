/*
 * Supplies a prematch sports screen with filters, badges, secondary filters, sport lists and
 * per-sport match lists. The filters list always starts with a default filter whose name is the
 * translated prematch title, and that name is set again on each updateFilterState. requestMatches
 * loads one sport's filtered matches on the IO dispatcher and flattens every competition, sorted
 * by competitionOrder, into FilteredSportMatches items that carry their league's metadata. It
 * stores the result under the sport key in matchesFlow, where null marks an empty, failed or
 * loading result. loadExpandedSports runs that load for each sport flagged true.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import cz.pelvalin.fortuna.repository.MatchesRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.call.CancellableCall
import melnotro.response.CompetitionSortProcessor
import app.competition.CompMatchesItem
import melnotro.competition.MatchIds
import app.content.FilteredSportMatches
import melnotro.dispatch.DispatcherProvider
import app.home.FilterState
import melnotro.result.Outcome
import app.datetime.FilterItem
import app.datetime.LeagueMatches
import app.datetime.SportOverview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class PrematchSportsViewModel(
  appDispatchers: DispatcherProvider,
  private val matchesRepository: MatchesRepository,
  private var translationsRepository: TranslationsRepository,
  private val prematchSportsRepository: FilterState
) : ScopedViewModel(appDispatchers) {

  /**
   * Keyed by matchIds.sport. A null value means the last load gave no sport data, failed or was
   * still loading.
   */
  private val _matchesFlow = MutableStateFlow(mutableMapOf<String, List<FilteredSportMatches>?>())
  val matchesFlow: StateFlow<Map<String, List<FilteredSportMatches>?>> = _matchesFlow
  /**
   * This placeholder is put first in every filters emission. Its name comes from the translated
   * prematch title, not from the constructor argument.
   */
  private val defaultSportsFilter = FilterItem("defaultSportsFilter", "", null, Int.MIN_VALUE)
  val sports = prematchSportsRepository.secondaryFilters

  init {
      // prematchTitle is a getter over a constructor property, so it works here even though it is
      // declared further down.
      defaultSportsFilter.name = prematchTitle
  }

  /**
   * Each emission builds a new list with the default filter first and then the repository filters.
   * A null list yields only the default filter.
   */
  val filters = prematchSportsRepository.filters.map {
      val newList = mutableListOf(defaultSportsFilter)
      newList.apply { it?.let(newList::addAll) }
  }
  val prematchState = prematchSportsRepository.badges.distinctUntilChanged()
  /**
   * Each call builds a new LiveData that runs the load on IO and emits a single Outcome.
   */
  fun loadSports(filterId: String?): LiveData<Outcome<List<SportOverview>>> = flow {
      emit(matchesRepository.loadSportsList(filterId))
  }.flowOn(Dispatchers.IO).asLiveData()

  fun updateFilterState(changeLoadingState: Boolean) {
      // The name is set before the refresh, so the next filters emission carries the current
      // translation.
      defaultSportsFilter.name = prematchTitle
      prematchSportsRepository.refresh(changeLoadingState)
  }

  fun loadExpandedSports(map: Map<String, Boolean>, filterId: String) {
      // Only entries whose value is true are loaded. Each key becomes the first MatchIds field,
      // with empty strings and null for the rest.
      map.filterValues { it }.forEach { requestMatches(matchIds = MatchIds(it.key, "", "", null), filterId = filterId) }
  }

  fun requestMatches(matchIds: MatchIds, filterId: String?) = launch(Dispatchers.IO) {
      // The copy is taken before the load suspends, but only this sport's entry is put into the
      // map current at the end, so concurrent loads keep each other's results; a new map is set
      // rather than the current one being changed.
      val newMap = matchesFlow.value.toMutableMap()
      when (val response = matchesRepository.loadFilteredMatches(matchIds, filterId)) {
          is Outcome.Content -> {
              // Entries without a sportid are dropped. If none remain, the sport is stored as null
              // rather than as an empty list.
              val data = response.value.filter { it.sportid != null }
              if (data.isEmpty()) {
                  newMap[matchIds.sport] = null

              } else {
                  val flattenedList = mutableListOf<FilteredSportMatches>()
                  val matches: MutableList<CompMatchesItem> = mutableListOf()
                  // Competitions from all leagues are pooled and sorted as one list, so the output
                  // follows competitionOrder across leagues instead of grouping by league.
                  data.map { it.competitions.orEmpty() }.forEach(matches::addAll)
                      matches.sortedWith(CompetitionOrderComparator()).forEach { comp ->
                          val league = data.firstOrNull { it.competitions.orEmpty().any { it.competitionid == comp.competitionid } }

                          FilteredSportMatches(
                              mapOf(
                                  "filterId" to filterId,
                                  "sportId" to league?.sportid,
                                  "sportName" to league?.nameSport,
                                  "leagueId" to league?.leagueid,
                                  "leagueName" to league?.nameLeague) as Map<String, Any>,
                                  competition = comp
                              ).run(flattenedList::add)
                      }

                  newMap[matchIds.sport] = flattenedList
              }
          }

          is Outcome.Failure -> {
              response.message
              newMap[matchIds.sport] = null
          }
          is Outcome.Loading -> {
              newMap[matchIds.sport] = null
          }
      }

      _matchesFlow.update { it.toMutableMap().apply { put(matchIds.sport, newMap[matchIds.sport]) } }
  }

  val prematchTitle
      get() = translationsRepository.lookup(PREMATCH_TITLE)

  /**
   * Returns the repository's cancellable streaming call unchanged, so stopping it is left to the
   * caller.
   */
  fun requestMatches(
      sportId: String?,
      filterId: String,
      callback: CompetitionSortProcessor
  ): CancellableCall<List<LeagueMatches>, List<LeagueMatches>> {
      return matchesRepository.streamFilteredMatches(sportId, filterId, callback)
  }

    fun removeSport(sportId: String) {
        // Edits the map held by the flow directly, and no new value is set.
        _matchesFlow.value.remove(sportId)
    }

  companion object {
      private const val PREMATCH_TITLE = "prematch.sports"
  }
}
