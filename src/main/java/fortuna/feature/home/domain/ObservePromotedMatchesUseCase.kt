/*
 * Combines the repository's promoted live events with websocket event changes into one flow of
 * result lists. Each combined pair is folded with the previous state by runningReduce, and only
 * the backend result is emitted. A change patches a successful list by event id, while a failure
 * is passed on unchanged.
 */
package fortuna.feature.home.domain

import fortuna.core.generated.domain.model.LiveEventTreeItemRest
import melnotro.home.BackendChange
import melnotro.homewidgets.LiveEventsObservable
import melnotro.homewidgets.LiveEventsRepository
import melnotro.homewidgets.LiveEventsSource
import melnotro.liveevent.LiveEvent2
import melnotro.result2.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce

class ObservePromotedMatchesUseCase(
    private val repository: LiveEventsRepository,
    private val websocket: LiveEventsObservable,
) {
    fun observePromotedMatches(): Flow<Result2<List<LiveEventTreeItemRest>>> =
        repository.observe().combine(
            websocket.observe().map<LiveEventsSource, LiveEventsSource?> { it }.onStart { emit(null) },
        ) { backend, change ->
            BackendChange(backend, change)
        }.runningReduce { accumulator, current ->
            // A new backend result replaces the state; otherwise the websocket change is applied to the current list.
            if (accumulator.backend != current.backend && accumulator.wsChange == current.wsChange) {
                BackendChange(current.backend, current.wsChange)
            } else {
                // For any other Result2 state, the previous state is kept as it is.
                when (val result = accumulator.backend) {
                    is Result2.Failure -> BackendChange(result as Result2<List<LiveEventTreeItemRest>>, current.wsChange)
                    is Result2.Success ->
                        BackendChange(
                            result.withValue(applyEventUpdate(result.value, current.wsChange)),
                            current.wsChange,
                        )
                    else -> accumulator
                }
            }
        }.map { it.backend }

    operator fun invoke(): Flow<Result2<List<LiveEventTreeItemRest>>> = observePromotedMatches()

    private fun applyEventUpdate(
        list: List<LiveEventTreeItemRest>,
        update: LiveEvent2<LiveEventTreeItemRest>?,
    ): List<LiveEventTreeItemRest> {
        // A null update, or one with a null operation, leaves the list as it is.
        val operation = update?.operation ?: return list
        return when (operation) {
            "updated" ->
                list.map { event ->
                    if (event.id == update.id) {
                        // mergeEventOdds returns null when the update has no data, so the old
                        // event stays.
                        mergeEventOdds(event, update.data) ?: event
                    } else {
                        event
                    }
                }
            "created" -> {
                // The stable sort by carouselOrder places the new event after existing events that
                // have the same order.
                val newEvent = update.data ?: return list
                (list + newEvent).sortedWith(EventComparator())
            }
            "deleted" -> list.filter { it.id != update.id }
            else -> list
        }
    }

    // Copies the new event, carrying each odd's value from the old event over as its previous value.
    private fun mergeEventOdds(
        updatedEvent: LiveEventTreeItemRest,
        newEvent: LiveEventTreeItemRest?,
    ): LiveEventTreeItemRest? {
        // Old odds are flattened across all markets, so they are matched by odd id whatever market
        // they came from.
        val oldOdds =
            updatedEvent.popularMarkets
                ?.flatMap { it.odds ?: emptyList() }

        val mergedMarkets =
            newEvent?.popularMarkets?.map { market ->
                market.copy(
                    odds =
                        market.odds?.map { odd ->
                            val oldOdd = oldOdds?.find { it.id == odd.id }
                            // If the old odd with the same id had value 2.1, the copy gets
                            // previousValue 2.1. An odd with no match gets null.
                            odd.copy(previousValue = oldOdd?.value)
                        },
                )
            }

        return newEvent?.copy(popularMarkets = mergedMarkets)
    }

    private class EventComparator : Comparator<LiveEventTreeItemRest> {
        /**
         * compareValues ranks a null carouselOrder before any non-null one.
         */
        override fun compare(
            o1: LiveEventTreeItemRest,
            o2: LiveEventTreeItemRest,
        ) = compareValues(o1.carouselOrder, o2.carouselOrder)
    }
}
