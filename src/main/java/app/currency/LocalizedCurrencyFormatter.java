/*
 * Turns a Currency into user-facing text. currencyKey maps each Currency constant to a StringKey,
 * currencyName looks that key up in the LocalisationService, and formatAmount puts that name after
 * the number from the NumberFormatter. Both collaborators come in through the constructor and are
 * kept in final fields, so the instance holds no other state.
 */
package app.currency;

import fortuna.core.currency.domain.Currency;
import fortuna.core.localisation.domain.StringKey;
import fortuna.core.numberFormat.presentation.FractionDigits;

import melnotro.format.NumberFormatter;
import melnotro.localisation.LocalisationService;

import kotlin.NoWhenBranchMatchedException;

public final class LocalizedCurrencyFormatter implements CurrencyFormatter {

    public final NumberFormatter numberFormat;
    public final LocalisationService strings;

    public LocalizedCurrencyFormatter(final NumberFormatter numberFormatter, final LocalisationService strings) {
        this.numberFormat = numberFormatter;
        this.strings = strings;
    }

    @Override
    public String currencyName(final Currency currency) {
        return this.strings.getString(currencyKey(currency));
    }

    @Override
    public String formatAmount(final double amount, final Currency currency, final FractionDigits fractionDigits, final boolean showPlusSign) {
        // The result is the formatted number, one space, then the localized name; for a CZK amount
        // that is the number text, " ", then the string for CURRENCY_CZK. The number part depends
        // entirely on NumberFormatter.
        return this.numberFormat.formatAmount(amount, fractionDigits, showPlusSign) + " " + currencyName(currency);
    }

    /**
     * A null currency makes the enum switch throw NullPointerException. Any constant without a
     * case here falls to default and throws NoWhenBranchMatchedException, so every new Currency
     * value needs its own case.
     */
    public final StringKey currencyKey(final Currency currency) {
        switch (currency) {
            case CZK:
                return StringKey.CURRENCY_CZK;
            case USD:
                return StringKey.CURRENCY_USD;
            case PLN:
                return StringKey.CURRENCY_PLN;
            case EUR:
                return StringKey.CURRENCY_EUR;
            case HRK:
                return StringKey.CURRENCY_HRK;
            case HUF:
                return StringKey.CURRENCY_HUF;
            case GBP:
                return StringKey.CURRENCY_GBP;
            case CHF:
                return StringKey.CURRENCY_CHF;
            case VND:
                return StringKey.CURRENCY_VND;
            case RON:
                return StringKey.CURRENCY_RON;
            case LOYALTY_POINT:
                return StringKey.CURRENCY_LOYALTY_POINT;
            case DEFAULT:
                return StringKey.CURRENCY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
