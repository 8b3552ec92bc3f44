/*
 * Sets the betting-history header captions. The header embeds a combination row layout, and two
 * translated strings are written in bold into that row's label and currency text views, so the
 * header lines up with the combination rows below it.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.graphics.Typeface;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.viewbinding.BettingHistoryHeaderBinding;
import melnotro.viewbinding.CombinationRowBinding;

public final class BettingHistoryHolder extends AccountViewHolder {
    public final BettingHistoryHeaderBinding binding;
    public final TranslationsRepository translations;

    public BettingHistoryHolder(BettingHistoryHeaderBinding binding, TranslationsRepository translations) {
        super(binding.getRoot());
        this.binding = binding;
        this.translations = translations;
    }

    /**
     * The constructor sets no text, so the captions appear only after this is called.
     */
    public final void bindLabels() {
        CombinationRowBinding row = this.binding.row;
        String correctString = this.translations.translate("bettinghistory.correct.subtitle");
        setBoldText(row.labelTextview, correctString);

        String possibleWinString = this.translations.translate("bettinghistory.possible.win.subtitle");
        // In the header, the currency column of the row carries the possible-win caption rather
        // than a currency.
        setBoldText(row.currencyTextview, possibleWinString);
    }

    /**
     * The current typeface is passed in so only the style changes, not the font
     * family.
     */
    public final void setBoldText(TextView textView, String text) {
        textView.setText(text);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
