/*
 * Sends one search query and flattens the answer into a single display list. Matches come first,
 * then leagues. Each section gets a header only when it has entries, and live entries come before
 * non-live ones. Any exception yields an empty list.
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.services.rest.api.SearchApi
import cz.pelvalin.fortuna.utils.withItemsBetween
import melnotro.result.ApiHolder
import melnotro.search3.IdentifiableItem
import melnotro.search3.SearchResultDivider
import melnotro.search3.SearchResultHeader
import melnotro.search3.SearchResultItem
import melnotro.search3.SearchResultLiveDivider
import java.util.Collections
import kotlin.collections.toList

class SearchService(searchApi: SearchApi) : ApiHolder<SearchApi>(searchApi) {

    suspend fun search(search: String): List<IdentifiableItem> {
        return try {
            val results = api.getSearch(search)
            mutableListOf<IdentifiableItem>().apply {
                // The matches header appears when either events list is non-empty; a null list and
                // an empty list are treated alike.
                if (!results.liveEvents.isNullOrEmpty() || !results.events.isNullOrEmpty()) {
                    add(SearchResultHeader("autocompletesearch.title.matches"))
                    results.liveEvents?.also { liveEvents ->
                        Collections.sort(liveEvents)
                        // Live lists pass true to SearchResultDivider, and non-live lists use its
                        // default.
                        addAll(liveEvents.map { SearchResultItem.from(it, true) }.withItemsBetween { SearchResultDivider(it, true) })
                    }

                    if (!results.liveEvents.isNullOrEmpty() && !results.events.isNullOrEmpty()) {
                        // The divider gets the current list size, which is its own index: a
                        // header, 3 live items and 2 dividers give 6.
                        add(SearchResultLiveDivider(size))
                    }
                    results.events?.also { events ->
                        Collections.sort(events)
                        addAll(events.map { SearchResultItem.from(it, true) }.withItemsBetween { SearchResultDivider(it) })
                    }
                }

                if (!results.liveCompetitions.isNullOrEmpty() || !results.competitions.isNullOrEmpty()) {
                    add(SearchResultHeader("autocompletesearch.title.leagues"))

                    results.liveCompetitions?.also { liveEvents ->
                        Collections.sort(liveEvents)
                        // Competitions map with false, and events with true.
                        addAll(liveEvents.map { SearchResultItem.from(it, false) }.withItemsBetween { SearchResultDivider(it, true) })
                    }
                    if (!results.liveCompetitions.isNullOrEmpty() && !results.competitions.isNullOrEmpty()) {
                        add(SearchResultLiveDivider(size))
                    }
                    results.competitions?.also { liveEvents ->
                        Collections.sort(liveEvents)
                        addAll(liveEvents.map { SearchResultItem.from(it, false) }.withItemsBetween { SearchResultDivider(it) })
                    }
                }
            }.let { it.toList() }
        } catch (expected: Exception) {
            emptyList()
        }
    }
}
