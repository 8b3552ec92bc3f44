package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.JalvedorRequestOptions.JalvedorState

class SettlementStatusLabel(private val model: BaseFilterViewModel) : (JalvedorState) -> String {
    /**
     * Only the five listed states get a localised label; any other JalvedorState yields an empty
     * string and compiles without a mapping.
     */
    override fun invoke(it: JalvedorState): String =
        when (it) {
            JalvedorState.LOSING -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_LEG_RESULT_LOSING)

            JalvedorState.WINNING -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_LEG_RESULT_WINNING)

            JalvedorState.UNPLAYED -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_LEG_RESULT_UNPLAYED)

            JalvedorState.WON -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_LEG_RESULT_WON)

            JalvedorState.LOST -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_LEG_RESULT_LOST)

            else -> ""
        }
}
