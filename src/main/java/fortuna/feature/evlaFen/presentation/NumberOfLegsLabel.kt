/*
 * Formats a leg count as a label through the model's formatFloatWithMaxStatic, passing 10.0 and
 * the model's maxLabel.
 */
package fortuna.feature.evlaFen.presentation

class NumberOfLegsLabel(private val model: BaseFilterViewModel) : (Double) -> String {

    fun formatNumberOfLegs(it: Double): String = model.formatFloatWithMaxStatic(it, 10.0, model.maxLabel)

    override fun invoke(it: Double): String = formatNumberOfLegs(it)
}
