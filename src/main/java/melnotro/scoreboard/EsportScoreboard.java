/*
 * Shows a CS:GO-style esport match. setHeaderFromMatch puts a built title and site-specific team
 * names on the main column. The title joins the match state, map name and type number. bind writes
 * the map score and round score, or dashes both when the match is null.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveEsportCsgo;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import org.jetbrains.annotations.NotNull;

public final class EsportScoreboard extends ScoreboardBase<LiveEsportCsgo> {

	@NotNull
    public final Column scoreColumn, roundColumn;

	public final TranslationsRepository translations;

	public EsportScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");

		this.translations = translations;

		this.scoreColumn = root.findViewById(R.id.column_score);
		this.roundColumn = root.findViewById(R.id.column_round);
	}
	
	@Override
	public void setHeaderFromMatch(LiveMatch liveMatch) {
		// A LiveMatch of any other type is treated as null and clears the main column's labels.
		LiveEsportCsgo match = (liveMatch instanceof LiveEsportCsgo ? ((LiveEsportCsgo) liveMatch) : null);
		LiveMatch.I18nText i18n = (match != null ? match.getI18N(getSite()) : null);

		// If the i18n text for the current site is null, the header and labels stay unchanged.
		if (match != null) {
			if (i18n != null) {
				getMainColumn().setHeaderText(buildTitle(match));

                writer.setStringLabels(getMainColumn(), i18n.getTeam1Name(), i18n.getTeam2Name());
			}
		}
		else {
            writer.clearLabels(getMainColumn());
        }
	}

	/**
	 * Joins whichever parts are present with " - ", so a match with state, map and type 3 gives
	 * "<state> - <map> - (<prefix>3)". A type of 0 is left out, and a match with none of the three
	 * parts gives an empty string.
	 */
	public final String buildTitle(LiveEsportCsgo match) {
		StringBuilder b = new StringBuilder();

		if (match.getState() != null) {
			// The enum constant's name is appended to the key prefix to select the translation.
			b.append(translations.formatEnumTranslation("scoreboard.progaming.state.", match.getState().name()));
		}

		String mapName = match.getMapName();

		if (mapName != null) {
			if (b.length() > 0) {
				b.append(" - ");
			}
			b.append(mapName);
		}

		if (match.getType() != 0) {
			if (b.length() > 0) {
				b.append(" - ");
			}
			// The type number goes inside parentheses, after the translated prefix.
			b.append("(" + translations.lookup("scoreboard.progaming.bo") + match.getType() + ")");
		}

		return b.toString();
	}

	@Override
	public void bind(LiveEsportCsgo csgo) {
		super.bind(csgo);
		
		if (csgo != null){
            writer.setIntLabels(scoreColumn, csgo.getTeam1ScoreMaps(), csgo.getTeam2ScoreMaps());
            writer.setIntLabels(roundColumn, csgo.getTeam1ScoreRound(), csgo.getTeam2ScoreRound());
		} else clearScore();
	}
	
	/**
	 * Dashes only the two score columns; the main column's labels are left as they are.
	 */
	public final void clearScore(){
        writer.setDashes(scoreColumn);
        writer.setDashes(roundColumn);
	}

}
