/*
 * Turns a numeric amount into display text, split into a number part and a currency label, and can
 * join the two. formatSeparated picks a band from the size of the amount. For large values it
 * divides by a million through toMillions. It then passes the number to the injected
 * NumberFormatter through formatNumber, with a band-specific count of fraction digits. Every band
 * fetches the currency text from the StringRepository under the key "currency", and both parts
 * travel together in a SeparatedAmount; formatWithCurrency is the single-string form built on it.
 */
package app.util;

import fortuna.core.numberFormat.presentation.FractionDigits;

import melnotro.format.NumberFormatter;
import melnotro.localisation.StringRepository;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmountFormatter {

    public final NumberFormatter numberFormat;
    public final StringRepository translations;

    public static final Companion COMPANION = new Companion(null);

    public AmountFormatter(NumberFormatter numberFormat, StringRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(numberFormat, "numberFormat");
        Intrinsics.checkNotNullParameter(translationsRepository, "translationsRepository");
        this.numberFormat = numberFormat;
        this.translations = translationsRepository;
    }

    /**
     * Puts the number first, then one space, then the currency; any " mil" suffix stays inside the
     * number part.
     */
    public final String formatWithCurrency(double amount) {
        SeparatedAmount separateFormat = formatSeparated(amount);
        return separateFormat.getFormattedAmount() + " " + separateFormat.getFormattedCurrency();
    }

    /**
     * Three bands: below one million, the raw amount with no fraction digits; from one million up
     * to but not including ten million, millions with three digits; anything else, millions with
     * one digit. Negative amounts fall in the first band, and NaN fails both comparisons and lands
     * in the last. Example: 2,500,000 becomes 2.5 formatted with three fraction digits plus "
     * mil"; 12,345,678 becomes 12.345678 formatted with one digit.
     */
    public final SeparatedAmount formatSeparated(double amount) {
        if (amount < 1000000.0d) {
            return new SeparatedAmount(formatNumber(this.numberFormat, amount, FractionDigits.ZERO), this.translations.lookup("currency"));
        }
        if (amount >= 1000000.0d && amount < 1.0E7d) {
            return new SeparatedAmount(formatNumber(this.numberFormat, toMillions(amount), FractionDigits.THREE) + " mil", this.translations.lookup("currency"));
        }
        return new SeparatedAmount(formatNumber(this.numberFormat, toMillions(amount), FractionDigits.ONE) + " mil", this.translations.lookup("currency"));
    }

    public final String formatNumber(NumberFormatter numberFormatter, double number, FractionDigits fractionDigits) {
        return numberFormatter.formatAmount(number, fractionDigits, true);
    }

    /**
     * Plain division with no rounding; the fraction digits passed to the formatter decide the
     * visible precision.
     */
    public final double toMillions(double amount) {
        return amount / 1000000.0d;
    }

    /**
     * Immutable pair of already formatted strings; equals and hashCode use both fields, so two
     * results match only when the number text and the currency text both match.
     */
    public static final class SeparatedAmount {
        public final String amount;
        public final String currency;

        public SeparatedAmount(String formattedAmount, String currency) {
            Intrinsics.checkNotNullParameter(formattedAmount, "amount");
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.amount = formattedAmount;
            this.currency = currency;
        }

        public final String getFormattedAmount() {
            return this.amount;
        }

        public final String getFormattedCurrency() {
            return this.currency;
        }

        public final String getAmount() {
            return getFormattedAmount();
        }

        public final String getCurrency() {
            return getFormattedCurrency();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeparatedAmount)) {
                return false;
            }
            SeparatedAmount separatedAmount = (SeparatedAmount) other;
            if (!Intrinsics.areEqual(this.amount, separatedAmount.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, separatedAmount.currency)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.amount.hashCode() * 31) + this.currency.hashCode();
        }

        @Override
        public String toString() {
            return "SeparateFormat(amount=" + this.amount + ", currency=" + this.currency + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
