package fortuna.feature.jalvedor.ui

import app.payment.JalvedorResultButtonState
import kotlinx.collections.immutable.ImmutableList

/**
 * Every state exposes a title. Only SuccessState can report a cancel animation duration, and
 * LoadingState never has a cancel handler. Built in Kotlin because its callers name their
 * arguments (the decompiled SnackbarState.java is the second copy).
 */
sealed interface SnackbarState {
    val title: String

    val cancelAnimationDurationMs: Int?
        get() = null

    val onCancelClick: (() -> Unit)?
        get() = null

    data class LoadingState(
        override val title: String,
    ) : SnackbarState

    data class ErrorState(
        override val title: String,
        val message: String,
        override val onCancelClick: () -> Unit,
    ) : SnackbarState

    data class SuccessState(
        override val title: String,
        val snackbarState: JalvedorResultSuccessSnackbarState,
        val buttons: ImmutableList<JalvedorResultButtonState>,
        override val cancelAnimationDurationMs: Int?,
        override val onCancelClick: () -> Unit,
    ) : SnackbarState
}
