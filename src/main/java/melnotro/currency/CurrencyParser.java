/*
 * Converts a text code into a Currency; implementations choose the mapping.
 */
package melnotro.currency;

import fortuna.core.currency.domain.Currency;

public interface CurrencyParser {
    Currency parse(String value);
}
