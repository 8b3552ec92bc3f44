/*
 * Fills a prize row with a count label and a from/to amount range, each amount followed by the
 * currency code. The label shape depends on the configured site: for two site codes it shows the
 * count over a total, and for other sites the count alone.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.widget.TextView;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;

import app.util.FrenchNumberFormatter;
import ticket.Prize;
import melnotro.viewbinding.WininfoRowBinding;

public final class PrizeInfoHolder extends AccountViewHolder {
    public final TextView labelView;
    public final TextView fromValueView;
    public final TextView toValueView;

    public PrizeInfoHolder(WininfoRowBinding binding) {
        super(binding.getRoot());

        this.labelView = binding.wininfoLabelTextview;

        this.fromValueView = binding.winInfoFromValueTextview;

        this.toValueView = binding.wininfoToValueTextview;
    }

    public final void bindPrize(Prize eventualPrize, String currencyCode, Integer totalCount) {
        // Uses the plain count unless the site is one of the two listed codes.
        if (!LocalConfig.INSTANCE.isSite("RO") && !LocalConfig.INSTANCE.isSite("CP")) {
            labelView.setText(String.valueOf(eventualPrize.getCount()));
        } else {
            // Count 2 with total 10 gives "2 / 10". A null total is joined as text, which gives "2
            // / null".
            this.labelView.setText(eventualPrize.getCount() + " / " + totalCount);
        }

        Double min = eventualPrize.getMin();
        // A missing minimum or maximum is shown as 0 rather than left blank.
        setAmountText(this.fromValueView, min != null ? min.doubleValue() : 0.0d, currencyCode);

        Double max = eventualPrize.getMax();
        setAmountText(this.toValueView, max != null ? max.doubleValue() : 0.0d, currencyCode);
    }

    /**
     * The amount is formatted first, and a single space and the currency code are added after it.
     */
    public final void setAmountText(TextView view, double amount, String currencyCode) {
        // Mask 4: the third formatting option keeps its default value
        view.setText(FrenchNumberFormatter.INSTANCE.format(amount, false, false) + " " + currencyCode);
    }
}
