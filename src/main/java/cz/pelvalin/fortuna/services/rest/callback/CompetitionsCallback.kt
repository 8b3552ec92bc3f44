/*
 * Turns a per-sport map of leagues into stored filters and sorted competitions for the requested
 * sport. Each entry has its filters replaced in the injected FilterDao. When an entry's key equals
 * requestedSportId, a Result is returned with the sorted competitions, the sorted filters and the
 * position of selectedCompetitionId.
 */
package cz.pelvalin.fortuna.services.rest.callback

import android.content.Context
import melnotro.branchoffice2.FilterDao
import melnotro.call.MainThreadCallback
import app.datetime.FilterItem
import app.datetime.Leagues
import melnotro.matchpreview.CompetitionEntity
import kotlin.collections.sort
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class CompetitionsCallback(
    val context: Context,
    private val requestedSportId: String,
    private val selectedCompetitionId: String?
) : MainThreadCallback<Map<String, Leagues>, CompetitionsCallback.Result>(), KoinComponent {

    private val store: FilterDao by inject<FilterDao>()

    private fun buildCompetitions(id: String, response: Leagues): MutableList<CompetitionEntity> {
        return mutableListOf<CompetitionEntity>().apply {
            // Leagues missing competitions or lId are skipped, so the list can come back empty.
            response.leagues?.forEach { league ->
                val (lId, htmlCode, competitions) = league
                competitions?.let {
                    lId?.let {
                        addAll(CompetitionEntity.fromCompetitionItems(competitions, lId, id, htmlCode))
                    }
                }
            }
        }
    }

    override fun processResponse(response: Map<String, Leagues>): Result? {
        response.forEach { entry ->
            val id = entry.key
            val leagues = entry.value
            leagues?.let {
                val filters = it.getFilters()
                // Deleting first makes the insert replace this sport's filters rather than add to
                // them.
                store.deleteBySportId(id)
                store.insertAll(filters)
                val sortedFilters = filters.toMutableList()
                sortedFilters.sort()
                val competitions = buildCompetitions(id, leagues).toMutableList()
                competitions.sort()

                // Sport id is the same
                if (id == requestedSportId) {
                    // Gives -1 when nothing is selected or the id is absent; with sorted ids [a,
                    // b] and selection b it gives 1.
                    val index = if (selectedCompetitionId.isNullOrEmpty()) -1 else competitions.indexOfFirst { it.id == selectedCompetitionId }
                    return Result(competitions, sortedFilters, index)
                }
            }
        }
        // Reached when requestedSportId is not a key, after every entry has been processed.
        return null
    }

    data class Result(
        val competitions: List<CompetitionEntity>,
        val filters: List<FilterItem>,
        val newCompetitionIndex: Int
    )
}
