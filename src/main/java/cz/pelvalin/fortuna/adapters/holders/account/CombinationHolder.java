package cz.pelvalin.fortuna.adapters.holders.account;

import android.widget.TextView;

import melnotro.ticket.Combination;
import app.util.FrenchNumberFormatter;
import melnotro.viewbinding.CombinationRowBinding;

public final class CombinationHolder extends AccountViewHolder {
    public final CombinationRowBinding binding;
    public final TextView labelView;
    public final TextView valuesView;
    public final TextView currencyView;

    public CombinationHolder(CombinationRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        TextView textView = binding.labelTextview;
        this.labelView = textView;
        TextView textView2 = binding.valuesTextview;
        this.valuesView = textView2;
        TextView textView3 = binding.currencyTextview;
        this.currencyView = textView3;
    }

    public final void bind(Combination combination, String currency) {
        this.labelView.setText(combination.getName());
        TextView textView = this.valuesView;
        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;
        Double prize = combination.getPrize();
        // A missing prize is shown as a formatted zero rather than left blank.
        textView.setText(frenchNumberFormatter.format(prize != null ? prize.doubleValue() : 0.0d, false, false));
        this.currencyView.setText(currency);
    }
}
