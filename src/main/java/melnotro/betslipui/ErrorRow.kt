package melnotro.betslipui

/** One row of the betslip's list of errors: the count and the win range. */
data class ErrorRow(
    val count: String,
    val from: String,
    val to: String,
)
