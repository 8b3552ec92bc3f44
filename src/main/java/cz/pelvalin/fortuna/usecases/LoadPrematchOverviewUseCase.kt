/*
 * Turns the filtered upcoming events stream into one page per sport, with each new emission
 * producing a fresh list. Events are grouped by sport id, and each page's icon, name and order
 * come from the first event in its group. Pages are sorted by sport order, with pages that have no
 * order placed last.
 */
package cz.pelvalin.fortuna.usecases

import app.home.FilterState
import melnotro.matchpreview.UpcomingEventPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadPrematchOverviewUseCase(
    private val repository: FilterState,
) {
    class SportOrderNullsLastComparator : Comparator<UpcomingEventPage> {
        /**
         * False sorts before true, so a page with an order comes before a page without one; two
         * pages that both have or both lack an order compare equal.
         */
        override fun compare(o1: UpcomingEventPage, o2: UpcomingEventPage): Int {
            return compareValues(o1.sportOrder == null, o2.sportOrder == null)
        }
    }

    class SportOrderThenComparator(private val comparator: Comparator<UpcomingEventPage>) :
        Comparator<UpcomingEventPage> {
        override fun compare(o1: UpcomingEventPage, o2: UpcomingEventPage): Int {
            // The null check runs first, so the order comparison only decides ties. For orders 2,
            // null and 1, the result is 1, 2, null.
            val result = comparator.compare(o1, o2)
            if (result == 0) {
                return compareValues(o1.sportOrder, o2.sportOrder)
            }
            return result
        }
    }

    operator fun invoke(): Flow<List<UpcomingEventPage>> {
        return repository.observeItems().map { input ->
            input.groupBy { it.sportId }.map {
                UpcomingEventPage(
                    sportId = it.key,
                    sportIcon = it.value.first().ikonaApp ?: "empty",
                    sportName = it.value.first().nameSport,
                    sportOrder = it.value.first().sportOrder,
                    events = it.value,
                )
            }.sortedWith(SportOrderThenComparator(SportOrderNullsLastComparator()))
        }
    }
}
