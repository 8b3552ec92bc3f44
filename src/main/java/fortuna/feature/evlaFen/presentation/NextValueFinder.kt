/*
 * Returns the first value, in list order, that is greater than the input, or the input unchanged
 * when none is.
 */
package fortuna.feature.evlaFen.presentation

class NextValueFinder(
    private val values: List<Double>
) : (Double) -> Double {
    private fun findNextValue(value: Double): Double {
        // With [1.0, 2.0, 5.0], 2.0 gives 5.0 and 6.0 gives 6.0.
        return values.firstOrNull { it > value } ?: value
    }

    override fun invoke(p1: Double): Double = findNextValue(p1)
}
