/*
 * Maps each Ending choice to a display label. Four choices use fixed localised strings, and the
 * two later days use untilDayLabelStatic with a day offset.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.JalvedorRequestOptions.Ending

class JalvedorLastLegStartLabel(private val model: BaseFilterViewModel) : (Ending) -> String {
    /**
     * With no else branch, the when compiles only while it covers every Ending, so a new value
     * must be mapped here.
     */
    override fun invoke(it: Ending): String =
        when (it) {
            Ending.TODAY -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_TODAY)

            Ending.TOMORROW -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_TOMORROW)

            Ending.H1 -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_IN_ONE_HOUR)

            Ending.H3 -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_PLAYING_TIME_IN_THREE_HOURS)

            Ending.TMW_PLUS_1 -> model.untilDayLabelStatic(1)

            Ending.TMW_PLUS_2 -> model.untilDayLabelStatic(2)
        }
}
