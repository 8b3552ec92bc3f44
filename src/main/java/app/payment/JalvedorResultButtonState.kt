package app.payment

/**
 * A row button of the result snackbar. Built in Kotlin because its callers name their arguments
 * (the decompiled JalvedorResultButtonState.java is the second copy). The icon is optional.
 */
data class JalvedorResultButtonState(
    val icon: Int?,
    val text: String,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
