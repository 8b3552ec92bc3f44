package app.jalvedor.data

/**
 * One condition of a bonus: a key, its operator and the values it takes, and whether the betslip
 * meets it, as the bonus detail lists them.
 */
data class ConditionsData(
    val key: String? = null,
    val operator: String? = null,
    val value: List<String> = emptyList(),
    val eligible: Boolean? = null,
)
