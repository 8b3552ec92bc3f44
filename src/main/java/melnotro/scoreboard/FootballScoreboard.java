/*
 * Shows a football match as six two-row columns: total goals, first-half goals, corners, yellow
 * cards, red cards and substitutions, each with a translated tooltip set once in the constructor.
 * Binding null dashes every column. Otherwise goals are always written as numbers, while the four
 * counting statistics show dashes when both teams are at zero.
 */
package melnotro.scoreboard;

import android.view.View;

import androidx.annotation.NonNull;

import cz.pelvalin.fortuna.model.live.sport.FootballMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class FootballScoreboard extends ScoreboardBase<FootballMatch> {

	public final Column scoreColumn;
	public final Column halftimeColumn;
	public final Column cornersColumn;
	public final Column yellowCardsColumn;
	public final Column redCardsColumn;
	public final Column substitutionsColumn;

	public FootballScoreboard(@NonNull View root, @NonNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");
		scoreColumn = root.findViewById(R.id.column_score);
		halftimeColumn = root.findViewById(R.id.column_halftime);
		cornersColumn = root.findViewById(R.id.column_corners);
		yellowCardsColumn = root.findViewById(R.id.column_yellow_cards);
		redCardsColumn = root.findViewById(R.id.column_red_cards);
		substitutionsColumn = root.findViewById(R.id.column_substitutions);

		// Only the halftime and score columns get header text; the other four columns get tooltips
		// only.
		halftimeColumn.setToolTipText(translations.translate("scoreboard.football.halftime"));
		halftimeColumn.setHeaderText(translations.translate("scoreboard.football.halftime.header"));

		cornersColumn.setToolTipText(translations.translate("scoreboard.football.corners"));

		yellowCardsColumn.setToolTipText(translations.translate("scoreboard.football.yellowcards"));

		redCardsColumn.setToolTipText(translations.translate("scoreboard.football.redcards"));

		substitutionsColumn.setToolTipText(translations.translate("scoreboard.football.substitutions"));

		scoreColumn.setToolTipText(translations.translate("scoreboard.football.score"));
		scoreColumn.setHeaderText(translations.translate("scoreboard.football.score"));
	}

	@Override
	public void bind(final FootballMatch data) {
		super.bind(data);
		// Reached only when bind is called directly with null, since update in the base class
		// never forwards a null match.
		if (data == null) {
			ColumnWriter.setDashes(scoreColumn);
			ColumnWriter.setDashes(halftimeColumn);
			ColumnWriter.setDashes(cornersColumn);
			ColumnWriter.setDashes(yellowCardsColumn);
			ColumnWriter.setDashes(redCardsColumn);
			ColumnWriter.setDashes(substitutionsColumn);
		} else {
			// display overall score
			ColumnWriter.setIntLabels(scoreColumn, data.getTeam1Goals(), data.getTeam2Goals());

			// fill up halftime score
			ColumnWriter.setIntLabels(halftimeColumn, data.getHalf1Team1Goals(), data.getHalf1Team2Goals());

			// Here a 0:0 count renders as two dashes rather than zeros, unlike the score and
			// halftime columns above. A 0:3 corner count still shows "0" and "3".
			ColumnWriter.setByteScoreOrDash(cornersColumn, data.getTeam1Corners(), data.getTeam2Corners());

			// yellow cards
			ColumnWriter.setByteScoreOrDash(yellowCardsColumn, data.getTeam1YellowCards(), data.getTeam2YellowCards());

			// red cards
			ColumnWriter.setByteScoreOrDash(redCardsColumn, data.getTeam1RedCards(), data.getTeam2RedCards());

			// Substitutions follow the same rule: both zero gives dashes, and any nonzero side
			// shows both numbers.
			ColumnWriter.setByteScoreOrDash(substitutionsColumn, data.getTeam1Substitutions(), data.getTeam2Substitutions());
		}
	}

}
