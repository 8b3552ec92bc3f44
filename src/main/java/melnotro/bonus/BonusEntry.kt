package melnotro.bonus

/** One row of the money bonus dialog: the date and the amount text. */
data class BonusEntry(
    val date: String?,
    val value: String,
)
