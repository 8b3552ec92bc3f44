/*
 * Maps each PlacementFilter value to its localised label through the model's stringProvider, with
 * one StringKey per value.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.EvlaFenConfiguration

class PlacementTimeLabel(private val model: BaseFilterViewModel) :
    (EvlaFenConfiguration.PlacementFilter) -> String {
    /**
     * With no else branch, a new PlacementFilter value stops compilation until it gets a key here.
     */
    override fun invoke(it: EvlaFenConfiguration.PlacementFilter): String =
        when (it) {
            EvlaFenConfiguration.PlacementFilter.HOUR -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLACEMENT_FILTER_HOUR)

            EvlaFenConfiguration.PlacementFilter.HOURS_12 -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLACEMENT_FILTER_HOURS_TWELVE)

            EvlaFenConfiguration.PlacementFilter.DAY -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLACEMENT_FILTER_DAY)

            EvlaFenConfiguration.PlacementFilter.WEEK -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLACEMENT_FILTER_WEEK)
        }
}
