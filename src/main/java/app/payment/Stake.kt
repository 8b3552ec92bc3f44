package app.payment

/** A stake typed into one system (isCombination false) or combination (true) row, by its index. */
data class Stake(
    val value: Double,
    val index: Int,
    val isCombination: Boolean,
) {
    companion object {
        /** The system stake typed into the row at index (a text that is not a number counts as 0). */
        fun System(change: fortuna.feature.jalvedor.presentation.JalvedorViewModel.LocalCombinationChange?, index: Int, value: String) =
            Stake(value.toDoubleOrNull() ?: 0.0, index, false)

        /** The combination stake typed into the row at index. */
        fun Combination(change: fortuna.feature.jalvedor.presentation.JalvedorViewModel.LocalCombinationChange?, index: Int, value: String) =
            Stake(value.toDoubleOrNull() ?: 0.0, index, true)
    }
}
