package melnotro.unit

/** A width a text may take; unspecified leaves it unbounded. */
class Dimension private constructor(val value: Float) {
    val isSpecified: Boolean get() = !value.isNaN()

    companion object {
        val unspecified = Dimension(Float.NaN)
    }
}
