/*
 * Lets melnotro.util code name melnotro.formatting.AmountFormatter by its simple name.
 */
package melnotro.util

typealias AmountFormatter = melnotro.formatting.AmountFormatter
