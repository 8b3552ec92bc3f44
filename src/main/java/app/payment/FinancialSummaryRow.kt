package app.payment

/**
 * One row of the financial summary. Built in Kotlin because its callers name their arguments
 * (the decompiled FinancialSummaryRow.java is the second copy). isHighlighted, when set, shows the
 * value in the contrast colour.
 */
data class FinancialSummaryRow(
    val title: String,
    val value: String,
    val isVisible: Boolean,
    val isHighlighted: Boolean = false,
)
