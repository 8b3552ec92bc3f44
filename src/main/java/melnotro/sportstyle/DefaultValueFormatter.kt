package melnotro.sportstyle

import kotlin.math.roundToInt

/**
 * The ValueFormatter viewModelModule provides: StakeSplitViewModel labels each stake split bar with
 * it, so a percentage is shown rounded to a whole number with a percent sign.
 */
class DefaultValueFormatter : ValueFormatter {
    override fun format(value: Double): String = "${value.roundToInt()}%"
}
