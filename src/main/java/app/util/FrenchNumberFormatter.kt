/*
 * Formats a number with France's locale grouping and then turns every comma into a dot. 3.25 has
 * fraction 0.25 and so gets two decimals, while -1.5 gives -0.5 and gets none unless withComma is
 * set.
 */
package app.util

import melnotro.util.Cacheable

import java.text.NumberFormat
import java.util.Locale

@Cacheable
object FrenchNumberFormatter {

    fun format(number: Double, withComma: Boolean, forceNoFraction: Boolean = false): String {
        val formatter = NumberFormat.getInstance(Locale.FRANCE)
        val numberOfDecimals = if ((number - number.toLong() > 0 || withComma) && !forceNoFraction) 2 else 0
        formatter.maximumFractionDigits = numberOfDecimals
        formatter.minimumFractionDigits = numberOfDecimals

        val output = formatter.format(number)
        return output.replace(",", ".")
    }
}
