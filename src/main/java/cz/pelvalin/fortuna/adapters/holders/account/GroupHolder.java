package cz.pelvalin.fortuna.adapters.holders.account;

import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import ticket.BetGroup;
import app.util.FrenchNumberFormatter;
import melnotro.viewbinding.GroupBinding;

public final class GroupHolder extends AccountViewHolder {
    public final GroupBinding binding;
    public final TranslationsRepository translations;

    public GroupHolder(GroupBinding binding, TranslationsRepository translationsRepository) {
        super(binding.getRoot());
        this.binding = binding;
        this.translations = translationsRepository;
        TextView textView = binding.groupLabelTextview;
        this.groupLabelView = textView;
        TextView textView2 = binding.groupValueTextview;
        this.groupValueView = textView2;
    }

    public TextView groupLabelView;
    public TextView groupValueView;

    /**
     * A null betGroup is allowed: both translations then get a null group argument and the odds
     * show as zero.
     */
    public final void bind(BetGroup betGroup) {
        TranslationsRepository translationsRepository = this.translations;
        String group;
        if (betGroup != null) {
            String group2 = betGroup.getGroup();
            group = group2;
        } else {
            group = null;
        }

        String label = translationsRepository.translateFormatted("ticket.grouplabel", group);
        this.groupLabelView.setText(label);
        TextView textView = this.groupValueView;

        StringBuilder sb = new StringBuilder();

        TranslationsRepository translationsRepository2 = this.translations;
        String group3 = betGroup == null ? null : betGroup.getGroup();
        // The same group string feeds both the label and the total rate text. The value reads as
        // the translated total rate, a colon and four spaces, then the formatted odds.
        sb.append(translationsRepository2.translateFormatted("ticket.combinations.totalrate", group3));
        sb.append(":    ");

        FrenchNumberFormatter frenchNumberFormatter = FrenchNumberFormatter.INSTANCE;

        Double odds = betGroup == null ? null : betGroup.getOdds();

        sb.append(frenchNumberFormatter.format(odds != null ? odds.doubleValue() : 0.0d, true, false));
        textView.setText(sb.toString());
    }
}
