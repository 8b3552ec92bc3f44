package fortuna.feature.evlaFen.presentation

import app.evlafen.viewstate.EmptyScreenState

/**
 * Empty Screen interface
 */
interface EmptyScreenMapper {
    /**
     * Creates the empty screen state.
     */
    fun createEmptyState(
        isError: Boolean = false,
        onButtonClick: () -> Unit = {},
    ): EmptyScreenState
}
