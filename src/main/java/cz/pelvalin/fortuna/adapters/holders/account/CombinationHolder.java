/*
 * Shows one combination row: the combination's name, its prize formatted by FrenchNumberFormatter,
 * and the currency text passed in by the caller beside it.
 */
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
        this.labelView = binding.labelTextview;
        this.valuesView = binding.valuesTextview;
        this.currencyView = binding.currencyTextview;
    }

    public final void bind(Combination combination, String currency) {
        this.labelView.setText(combination.getName());
        Double prize = combination.getPrize();
        // A null prize is shown as a formatted zero rather than left blank; the two flags go to
        // the formatter unchanged.
        this.valuesView.setText(FrenchNumberFormatter.INSTANCE.format(prize != null ? prize.doubleValue() : 0.0d, false, false));
        this.currencyView.setText(currency);
    }
}
