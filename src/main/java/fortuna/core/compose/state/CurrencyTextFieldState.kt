package fortuna.core.compose.state

/**
 * State for a currency amount field. The value is kept as text, so no parsing or formatting
 * happens here. Only error may be null. Built in Kotlin because its callers name their arguments
 * (the decompiled CurrencyTextFieldState.java is the second copy).
 */
data class CurrencyTextFieldState(
    val value: String,
    val placeholder: String,
    val currency: String,
    val error: String?,
    val onValueChange: (String) -> Unit,
)
