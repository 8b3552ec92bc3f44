package fortuna.feature.evlaFen.presentation

import app.evlafen.viewstate.EmptyScreenState

/**
 * Empty Screen interface
 */
internal interface EmptyScreenMapper {
    /**
     * Creates the empty screen state.
     */
    fun invoke(
        showButton: Boolean = false,
        onButtonClick: () -> Unit = {},
    ): EmptyScreenState
}
