/*
 * Fills a floorball scoreboard with an overall score column, a two-minute penalty column and up to
 * four period columns, all looked up once in the constructor and given translated tooltips. Each
 * bind first lets the base class write team names and header. It then clears the selection on the
 * period columns, fills the columns up to the current period and dashes the later ones. The
 * overtime column is visible only when the period is above 3.
 */
package melnotro.scoreboard;

import android.view.View;

import androidx.annotation.NonNull;

import cz.pelvalin.fortuna.model.live.sport.FloorballMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class FloorballScoreboard extends ScoreboardBase<FloorballMatch> {
	public final Column scoreColumn;
	public final Column period1Column;
	public final Column period2Column;
	public final Column period3Column;
	public final Column overtimeColumn;
	public final Column twoMinColumn;

	public FloorballScoreboard(@NonNull View root, @NonNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");
		scoreColumn = root.findViewById(R.id.column_score);
		period1Column = root.findViewById(R.id.column_period1);
		period2Column = root.findViewById(R.id.column_period2);
		period3Column = root.findViewById(R.id.column_period3);
		// The overtime column is the layout's fourth-period column. In bind it shows the
		// OnlyPeriod4 goals, while the overall score column shows the Period4 getters.
		overtimeColumn = root.findViewById(R.id.column_period4);
		twoMinColumn = root.findViewById(R.id.column_2mins);

		scoreColumn.setToolTipText(translations.translate("scoreboard.floorball.score"));
		scoreColumn.setHeaderText(translations.translate("scoreboard.floorball.score"));
		period1Column.setToolTipText(translations.translate("scoreboard.floorball.period1"));
		period2Column.setToolTipText(translations.translate("scoreboard.floorball.period2"));
		period3Column.setToolTipText(translations.translate("scoreboard.floorball.period3"));
		overtimeColumn.setToolTipText(translations.translate("scoreboard.floorball.overtime"));
		// Only the score and overtime columns get header text here; the three period columns and
		// the two-minute column get tooltips only, so this class never sets their headers.
		overtimeColumn.setHeaderText(translations.translate("scoreboard.floorball.overtime.header"));
		twoMinColumn.setToolTipText(translations.translate("scoreboard.floorball.2min"));
	}

	/**
	 * Dashes every column, including the score and penalty columns, and collapses the overtime
	 * column. It runs for a null match and for any period outside 1 to 4.
	 */
	public final void hideAll() {
		ColumnWriter.setDashes(scoreColumn);
		ColumnWriter.setDashes(period1Column);
		ColumnWriter.setDashes(period2Column);
		ColumnWriter.setDashes(period3Column);
		ColumnWriter.setDashes(overtimeColumn);
		ColumnWriter.setDashes(twoMinColumn);
		overtimeColumn.setVisibility(View.GONE);
	}

	@Override
	public void bind(FloorballMatch data) {
		super.bind(data);

		// Selection is reset on every bind so that a column highlighted for an earlier period does
		// not stay selected. Each of the cases 1 to 4 then selects exactly one column.
		period1Column.setSelected(false);
		period2Column.setSelected(false);
		period3Column.setSelected(false);
		overtimeColumn.setSelected(false);

		if (data == null) {
			hideAll();
		} else {
			// display overall score
			ColumnWriter.setIntLabels(scoreColumn, data.getGoalsTeam1Period4(), data.getGoalsTeam2Period4());

			// display overall penalty minutes
			ColumnWriter.setIntLabels(twoMinColumn, data.getPenaltyTeam1Period4(), data.getPenaltyTeam2Period4());

			// set visibility of period columns depending on current period
			switch (data.getPeriod()) {
				// Period 0 and any value outside 1 to 4 land here. hideAll overwrites the score
				// and penalty labels written just above, so the whole board shows dashes.
				case 0:
				default:
					hideAll();
					break;

				case 1:
					// display only period1 column, bold
					period1Column.setSelected(true);
					ColumnWriter.setIntLabels(period1Column, data.getGoalsTeam1Period1(), data.getGoalsTeam2Period1());
					ColumnWriter.setDashes(period2Column);
					ColumnWriter.setDashes(period3Column);
					break;

				case 2:
					// display first and second column, the second one bold
					period2Column.setSelected(true);
					ColumnWriter.setIntLabels(period1Column, data.getGoalsTeam1Period1(), data.getGoalsTeam2Period1());
					ColumnWriter.setIntLabels(period2Column, data.getGoalsTeam1Period2(), data.getGoalsTeam2Period2());
					ColumnWriter.setDashes(period3Column);
					break;

				case 3:
					// display 1st, 2nd and 3rd column 3rd bold
					period3Column.setSelected(true);
					ColumnWriter.setIntLabels(period1Column, data.getGoalsTeam1Period1(), data.getGoalsTeam2Period1());
					ColumnWriter.setIntLabels(period2Column, data.getGoalsTeam1Period2(), data.getGoalsTeam2Period2());
					ColumnWriter.setIntLabels(period3Column, data.getGoalsTeam1Period3(), data.getGoalsTeam2Period3());
					break;

				case 4:
					// display all columns, and 4th one bold
					overtimeColumn.setSelected(true);
					ColumnWriter.setIntLabels(period1Column, data.getGoalsTeam1Period1(), data.getGoalsTeam2Period1());
					ColumnWriter.setIntLabels(period2Column, data.getGoalsTeam1Period2(), data.getGoalsTeam2Period2());
					ColumnWriter.setIntLabels(period3Column, data.getGoalsTeam1Period3(), data.getGoalsTeam2Period3());
					ColumnWriter.setIntLabels(overtimeColumn, data.getGoalsTeam1OnlyPeriod4(), data.getGoalsTeam2OnlyPeriod4());
					break;
			}

			// This runs after the switch. For period 4 it shows the overtime goals just written;
			// for periods up to 3 it collapses the column whatever it holds.
			overtimeColumn.setVisibility(data.getPeriod() <= 3 ? View.GONE : View.VISIBLE);
		}
	}
}
