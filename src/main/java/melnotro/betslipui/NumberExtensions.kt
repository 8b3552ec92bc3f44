package melnotro.betslipui

/** A missing number counts as zero. */
fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Int?.intOrZero(): Int = this ?: 0

fun Double?.toDoubleOrZero(): Double = this ?: 0.0
