/*
 * Fills a futsal scoreboard with three columns (overall goals, yellow cards and two-minute
 * penalties) after the base class has set team names and header. A null match puts dashes in all
 * three.
 */
package melnotro.scoreboard;

import android.view.View;

import androidx.annotation.NonNull;

import cz.pelvalin.fortuna.model.live.sport.FutsalMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class FutsalScoreboard extends ScoreboardBase<FutsalMatch> {
	public final Column scoreColumn;
	public final Column yellowCardsColumn;
	public final Column twoMinColumn;

	public FutsalScoreboard(@NonNull View root, @NonNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");
		scoreColumn = root.findViewById(R.id.column_score);
		yellowCardsColumn = root.findViewById(R.id.column_yellow_cards);
		twoMinColumn = root.findViewById(R.id.column_2min);

		// The score column gets both a tooltip and a header from the same key; the other two
		// columns get tooltips only.
		scoreColumn.setToolTipText(translations.translate("scoreboard.futsal.score"));
		scoreColumn.setHeaderText(translations.translate("scoreboard.futsal.score"));
		yellowCardsColumn.setToolTipText(translations.translate("scoreboard.futsal.yellowcards"));
		twoMinColumn.setToolTipText(translations.translate("scoreboard.futsal.2min"));
	}

	@Override
	public void bind(final FutsalMatch data) {
		super.bind(data);

		// Every value below goes through setIntLabels, so a 0:0 tally shows as two zeros rather
		// than the dashes that null data gives.
		if (data == null) {
			ColumnWriter.setDashes(scoreColumn);
			ColumnWriter.setDashes(yellowCardsColumn);
			ColumnWriter.setDashes(twoMinColumn);
		} else {
			// set overall score
			ColumnWriter.setIntLabels(scoreColumn, data.getTeam1Goals(), data.getTeam2Goals());

			// display yellow cards
			ColumnWriter.setIntLabels(yellowCardsColumn, data.getTeam1YellowCards(), data.getTeam2YellowCards());

			// display penalty
			ColumnWriter.setIntLabels(twoMinColumn, data.getTeam1Penalty(), data.getTeam2Penalty());
		}
	}
}
