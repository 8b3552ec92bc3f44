/*
 * Holds the winning and losing shares as fractions; zero() returns one shared all-zero instance.
 */
package melnotro.betsliphistory

data class StatePercentages(
    val winningPercentage: Float,
    val losingPercentage: Float
) {
    companion object {
        private val ZERO = StatePercentages(0f, 0f)
        fun zero() = ZERO
    }
}
