package fortuna.feature.jalvedor.ui

/**
 * The text of a success snackbar and its colour mode. Built in Kotlin because its callers name
 * their arguments (the decompiled JalvedorResultSuccessSnackbarState.java is the second copy).
 */
data class JalvedorResultSuccessSnackbarState(
    val text: String,
    val mode: Mode,
) {
    enum class Mode {
        POSITIVE,
        POSITIVE_QR,
    }
}
