/*
 * Maps exact, case-sensitive codes to Currency constants through a string switch. Any other input
 * returns null rather than throwing; for example "eur" or " EUR" both give null.
 */
package melnotro.currency;

import fortuna.core.currency.domain.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class StringCurrencyParser implements CurrencyParser {
    @Override
    public Currency parse(String value) {
        // A null argument fails here with the parameter name in the message, before the switch
        // could throw a bare NullPointerException.
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case "VND":
                return Currency.VND;
            case "CZK":
                return Currency.CZK;
            case "CHF":
                return Currency.CHF;
            case "RON":
                return Currency.RON;
            case "USD":
                return Currency.USD;
            case "LOYALTY_POINT":
                return Currency.LOYALTY_POINT;
            case "GBP":
                return Currency.GBP;
            case "EUR":
                return Currency.EUR;
            case "PLN":
                return Currency.PLN;
            case "HUF":
                return Currency.HUF;
            case "HRK":
                return Currency.HRK;
            default:
                return null;
        }
    }
}
