package app.payment

/** A stake typed into one system (isCombination false) or combination (true) row, by its index. */
data class Stake(
    val value: Double,
    val index: Int,
    val isCombination: Boolean,
)
