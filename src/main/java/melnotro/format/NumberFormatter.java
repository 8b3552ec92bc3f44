/*
 * Turns integers and amounts into display strings, amounts with a chosen number of fraction
 * digits.
 */
package melnotro.format;

import fortuna.core.numberFormat.presentation.FractionDigits;

public interface NumberFormatter {

    String formatInteger(int value);

    String formatAmount(double amount, FractionDigits fractionDigits, boolean keepTrailingZeros);
}
