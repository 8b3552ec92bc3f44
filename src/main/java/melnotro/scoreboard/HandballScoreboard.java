/*
 * Fills a handball scoreboard with overall goals, first-half goals, two-minute disqualifications
 * and seven-meter throws, after the base class writes team names and header. A null match dashes
 * all four columns. The two count columns also show dashes when both teams are at zero.
 */
package melnotro.scoreboard;

import android.view.View;

import androidx.annotation.NonNull;

import cz.pelvalin.fortuna.model.live.sport.HandballMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class HandballScoreboard extends ScoreboardBase<HandballMatch> {
	public final Column scoreColumn;
	public final Column halftimeColumn;
	public final Column twoMinColumn;
	public final Column sevenMeterColumn;

	public HandballScoreboard(@NonNull View root, @NonNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");
		scoreColumn = root.findViewById(R.id.column_score);
		halftimeColumn = root.findViewById(R.id.column_halftime);
		twoMinColumn = root.findViewById(R.id.column_v2m);
		sevenMeterColumn = root.findViewById(R.id.column_7m);

		scoreColumn.setToolTipText(translations.translate("scoreboard.handball.score"));
		scoreColumn.setHeaderText(translations.translate("scoreboard.handball.score"));

		// The same translation serves as the tooltip and as the source of the header below, so it
		// is fetched once.
		String toolTipText = translations.translate("scoreboard.handball.halfscore");
		halftimeColumn.setToolTipText(toolTipText);

		// display the first letter of the tooltip text as the header
		if (toolTipText.length() > 0) {
			// An empty translation leaves the header untouched, because substring(0, 1) would
			// throw on an empty string.
			halftimeColumn.setHeaderText(toolTipText.substring(0, 1));
		}
		twoMinColumn.setToolTipText(translations.translate("scoreboard.handball.2min"));
		sevenMeterColumn.setToolTipText(translations.translate("scoreboard.handball.7m"));
	}

	@Override
	public void bind(HandballMatch data) {
		super.bind(data);

		// Goals below are written as numbers even at 0:0. Disqualifications and 7m throws go
		// through setByteScoreOrDash, so they show dashes when both teams are at zero.
		if (data == null) {
			ColumnWriter.setDashes(scoreColumn);
			ColumnWriter.setDashes(halftimeColumn);
			ColumnWriter.setDashes(twoMinColumn);
			ColumnWriter.setDashes(sevenMeterColumn);
		} else {
			// display overall score
			ColumnWriter.setIntLabels(scoreColumn, data.getTeam1Goals(), data.getTeam2Goals());

			// fill up halftime score
			ColumnWriter.setIntLabels(halftimeColumn, data.getHalf1Team1Goals(), data.getHalf1Team2Goals());

			// fill disqualifications
			ColumnWriter.setByteScoreOrDash(twoMinColumn, data.getTeam1Disq(), data.getTeam2Disq());

			// fill 7m
			ColumnWriter.setByteScoreOrDash(sevenMeterColumn, data.getTeam1Throws7M(), data.getTeam2Throws7M());

		}
	}


}
