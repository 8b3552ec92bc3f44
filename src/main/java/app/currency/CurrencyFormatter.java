/*
 * Contract for naming a currency and formatting an amount alongside that currency's name.
 */
package app.currency;

import fortuna.core.currency.domain.Currency;
import fortuna.core.numberFormat.presentation.FractionDigits;

public interface CurrencyFormatter {
  String currencyName(Currency arg1);

  String formatAmount(double arg1, Currency arg2, FractionDigits arg3, boolean arg4);
}
