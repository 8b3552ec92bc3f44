package melnotro.format;

import fortuna.core.numberFormat.presentation.FractionDigits;

public interface NumberFormatter {

    String formatInteger(int i4);

    /**
     * Formats an amount; the flag decides whether trailing fraction zeros are kept.
     */
    String formatAmount(double d2, FractionDigits fractionDigits, boolean z);
}
