/*
 * Formats a total odd through formatFloatWithMaxStatic with 100.0, maxLabel and true, where the
 * leg label omits that last argument.
 */
package fortuna.feature.evlaFen.presentation

class TotalOddLabel(private val model: BaseFilterViewModel) : (Double) -> String {

    fun formatTotalOdd(it: Double): String = model.formatFloatWithMaxStatic(it, 100.0, model.maxLabel, true)

    override fun invoke(it: Double): String = formatTotalOdd(it)
}
