/*
 * Holds one league card in the home page list. The constructor forces the card to a fixed width,
 * and bind shows a sport icon and a league name taken from a competition record. The name comes
 * from the record's name map, keyed by the live locale in the shared app configuration.
 */
package app.ui.homepage;

import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConfiguration;
import app.cms.chat.ConfigurationHolder;
import app.home.model2.CompetitionDataWithIkonaApp;
import kotlin.jvm.internal.Intrinsics;
import app.util.SportIcons;
import melnotro.viewbinding.LeagueBinding;

import java.util.Map;

public final class LeagueViewHolder extends BaseViewHolder {

    public final LeagueBinding binding;
    public final ImageView iconView;
    public final TextView leagueText;

    public LeagueViewHolder(LeagueBinding binding, int width) {
        super(binding.getRoot());
        this.binding = binding;
        ImageView imageViewIcon = binding.imageViewIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewIcon, "binding.imageViewIcon");
        iconView = imageViewIcon;
        TextView textLeague = binding.textLeague;
        Intrinsics.checkNotNullExpressionValue(textLeague, "binding.textLeague");
        leagueText = textLeague;

        // The root must already have layout params, or this throws. requestLayout is needed so the
        // new width is measured and drawn, not just stored.
        itemView.getLayoutParams().width = width;
        itemView.requestLayout();
    }

    public final void bind(CompetitionDataWithIkonaApp leagueItem) {
        // A null item or a null competition id only blanks the text; the icon keeps whatever image
        // it last showed.
        if ((leagueItem != null ? leagueItem.getCompetitionId() : null) != null) {
            iconView.setImageResource(SportIcons.INSTANCE.getIconResource(leagueItem.getIkonaApp()));
            Map<String, String> leagueNames = leagueItem.getCompetitionNames();
            String leagueName;
            if (leagueNames != null) {
                AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
                // With no configuration the map is queried with a null key. A locale missing from
                // the map gives null text.
                leagueName = leagueNames.get(configuration != null ? configuration.getLiveLocale() : null);
            } else {
                leagueName = null;
            }

            leagueText.setText(leagueName);
        } else {
            leagueText.setText("");
        }

    }

}
