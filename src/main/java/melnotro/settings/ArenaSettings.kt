package melnotro.settings

import fortuna.feature.evlaFen.model.JalvedorRequestOptions.JalvedorState

/**
 * Settings of the ticket arena's filter sheet: the settlement states it offers, the five that
 * have a label.
 */
class ArenaSettings(
    val jalvedorState: List<JalvedorState> =
        listOf(JalvedorState.UNPLAYED, JalvedorState.WINNING, JalvedorState.LOSING, JalvedorState.WON, JalvedorState.LOST),
)
