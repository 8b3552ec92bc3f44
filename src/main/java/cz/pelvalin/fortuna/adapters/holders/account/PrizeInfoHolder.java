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

        TextView textView = binding.wininfoLabelTextview;
        this.labelView = textView;

        TextView textView2 = binding.winInfoFromValueTextview;
        this.fromValueView = textView2;

        TextView textView3 = binding.wininfoToValueTextview;
        this.toValueView = textView3;
    }

    public final void bindPrize(Prize eventualPrize, String currencyCode, Integer totalCount) {
        // Only the RO and CP sites show the count out of the total, e.g. "2 / 5"; other sites show
        // just "2".
        if (!LocalConfig.INSTANCE.isSite("RO") && !LocalConfig.INSTANCE.isSite("CP")) {
            labelView.setText(String.valueOf(eventualPrize.getCount()));
        } else {
            this.labelView.setText(eventualPrize.getCount() + " / " + totalCount);
        }

        TextView textView = this.fromValueView;
        // A missing minimum or maximum is shown as 0 rather than left blank.
        Double min = eventualPrize.getMin();
        setAmountText(textView, min != null ? min.doubleValue() : 0.0d, currencyCode);

        TextView textView2 = this.toValueView;
        Double max = eventualPrize.getMax();
        setAmountText(textView2, max != null ? max.doubleValue() : 0.0d, currencyCode);
    }

    /**
     * Formatted amount followed by a space and the currency code, e.g. the code "RON" gives
     * "<amount> RON".
     */
    public final void setAmountText(TextView view, double amount, String currencyCode) {
        // Mask 4: the third formatting option keeps its default value
        view.setText(FrenchNumberFormatter.INSTANCE.format(amount, false, false) + " " + currencyCode);
    }
}
