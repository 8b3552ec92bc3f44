package fortuna.feature.evlaFen.presentation

import app.evlafen.viewstate.EmptyScreenState
import melnotro.search.FaqItem

/** The FAQ screen: its questions with the expanded ones, an empty or error screen, or loading. */
sealed class ScreenState {
    data class Success(val items: List<FaqItem>, val expanded: List<Int>) : ScreenState() {
        val selectedItems: List<Int> get() = expanded
    }

    data class Error(val emptyScreenState: EmptyScreenState) : ScreenState()

    object Idle : ScreenState()
}
