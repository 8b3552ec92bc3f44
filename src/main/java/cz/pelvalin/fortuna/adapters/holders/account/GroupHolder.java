/*
 * Shows a bet group header. The label is a translated template formatted with the group name. The
 * value line joins a translated total-rate text, a colon with spacing, and the group odds
 * formatted by FrenchNumberFormatter. A null betGroup is tolerated: both templates get a null
 * group and the odds show as zero.
 */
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
        this.groupLabelView = binding.groupLabelTextview;
        this.groupValueView = binding.groupValueTextview;
    }

    public TextView groupLabelView;
    public TextView groupValueView;

    public final void bind(BetGroup betGroup) {
        String group;
        if (betGroup != null) {
            group = betGroup.getGroup();
        } else {
            group = null;
        }

        String label = this.translations.translateFormatted("ticket.grouplabel", group);
        this.groupLabelView.setText(label);
        StringBuilder sb = new StringBuilder();

        // The group is read again for the second template, so both translations receive the same
        // value.
        String group3 = betGroup == null ? null : betGroup.getGroup();
        sb.append(this.translations.translateFormatted("ticket.combinations.totalrate", group3));
        sb.append(":    ");

        // Null odds, whether from a null group or a group without odds, fall back to 0.0 on the
        // next line.
        Double odds = betGroup == null ? null : betGroup.getOdds();

        sb.append(FrenchNumberFormatter.INSTANCE.format(odds != null ? odds.doubleValue() : 0.0d, true, false));
        this.groupValueView.setText(sb.toString());
    }
}
