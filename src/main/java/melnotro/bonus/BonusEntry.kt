package melnotro.bonus

/**
 * One row of the money-bonus dialog: the date a bonus was paid and its amount text.
 */
data class BonusEntry(
    val date: String?,
    val value: String?,
)
