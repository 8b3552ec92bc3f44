package melnotro.sportstyle

import kotlin.math.roundToInt

/**
 * The value formatter viewModelModule binds: a share shown as a whole percentage, as the stake split's
 * bars label theirs (45.6 gives "46%").
 */
class DefaultValueFormatter : ValueFormatter {
    override fun format(value: Double): String = "${value.roundToInt()}%"
}
