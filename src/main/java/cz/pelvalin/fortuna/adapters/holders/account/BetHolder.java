/*
 * Fills one bet row. Glide loads the sport badge from a picture URL built at "original" size. The
 * name line gets the bet name, followed by the odds as a percent string when the odds can be read,
 * and the description line gets the bet's subname.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cz.pelvalin.fortuna.ExtensionsKt;

import ticket.Bet;
import melnotro.bet.Odds;
import app.util.PictureLoader;
import melnotro.viewbinding.BetBinding;

public final class BetHolder extends AccountViewHolder {
    public final BetBinding binding;
    public final ImageView badgeView;
    public final TextView nameView;
    public final TextView descView;

    public BetHolder(BetBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.badgeView = binding.badge;
        this.nameView = binding.name;
        this.descView = binding.desc;
    }

    public final void bind(Bet bet, String sportIcon) {
        Glide.with(this.itemView).load(PictureLoader.INSTANCE.buildSizedPictureUrl(this.itemView.getContext(), sportIcon, "original")).into(this.badgeView);
        Odds odds = bet.getOdds();
        String value;
        Double oddsValue = null;
        // The odds text goes through Double.parseDouble, so a non-numeric value throws
        // NumberFormatException. A missing odds object or value leaves oddsValue null.
        if (odds != null && (value = odds.getValue()) != null) {
            oddsValue = Double.parseDouble(value);
        }

        String percentString = ExtensionsKt.toPercentString(oddsValue);
        // When toPercentString returns null, an empty suffix is used and the name shows alone;
        // otherwise one space separates the name from the percent text.
        if (percentString != null) {
            percentString = " " + percentString;
        } else {
            percentString = "";
        }

        this.nameView.setText(bet.getName() + percentString);
        this.descView.setText(bet.getSubname());
    }
}
