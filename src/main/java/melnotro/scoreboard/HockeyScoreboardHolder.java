/*
 * Fills a hockey scoreboard's view columns from a LiveHockey snapshot. The constructor finds six
 * columns under the root view and gives each a translated tooltip, but only the score and overtime
 * columns get a header. Each bind passes the snapshot to ScoreboardBase and clears every period
 * highlight. It then writes the total score and the 2-minute figures, and fills the period columns
 * up to the current period. A null snapshot, or a period outside 1 to 4, goes to hideAll, which
 * clears all six columns and hides overtime.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveHockey;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class HockeyScoreboardHolder extends ScoreboardBase<LiveHockey> {

	public final Column scoreColumn;

	public final Column period1Column;

	public final Column period2Column;

	public final Column period3Column;

	/**
	 * Bound to the column_period4 view, it stays hidden until the period passes 3.
	 */
	public final Column overtimeColumn;

	public final Column twoMinutesColumn;

	public HockeyScoreboardHolder(View root, TranslationsRepository translationsRepository) {
		super(root, "SCOREBOARD");
		this.scoreColumn = root.findViewById(R.id.column_score);
		this.period1Column = root.findViewById(R.id.column_period1);
		this.period2Column = root.findViewById(R.id.column_period2);
		this.period3Column = root.findViewById(R.id.column_period3);
		this.overtimeColumn = root.findViewById(R.id.column_period4);
		this.twoMinutesColumn = root.findViewById(R.id.column_2mins);
		this.scoreColumn.setToolTipText(translationsRepository.translate("scoreboard.hockey.score"));
		this.scoreColumn.setHeaderText(translationsRepository.translate("scoreboard.hockey.score"));
		this.period1Column.setToolTipText(translationsRepository.translate("scoreboard.hockey.period1"));
		this.period2Column.setToolTipText(translationsRepository.translate("scoreboard.hockey.period2"));
		this.period3Column.setToolTipText(translationsRepository.translate("scoreboard.hockey.period3"));
		this.overtimeColumn.setToolTipText(translationsRepository.translate("scoreboard.hockey.overtime"));
		this.overtimeColumn.setHeaderText(translationsRepository.translate("scoreboard.hockey.overtime.header"));
		this.twoMinutesColumn.setToolTipText(translationsRepository.translate("scoreboard.hockey.2min"));
	}

	/**
	 * Clears the scores of all six columns and hides overtime. It leaves highlights alone, because
	 * bind resets them before calling it.
	 */
	public final void hideAll() {
		ScoreboardBase.COLUMN_WRITER.clearScores(this.scoreColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.period1Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.period2Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.period3Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.overtimeColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.twoMinutesColumn);
		this.overtimeColumn.setVisibility(View.GONE);
	}

	@Override

	public void bind(LiveHockey liveHockey) {
		super.bind(liveHockey);
		// Highlights carry over from the last bind, so all four are cleared first and the branch
		// below sets at most one of them again.
		this.period1Column.setSelected(false);
		this.period2Column.setSelected(false);
		this.period3Column.setSelected(false);
		this.overtimeColumn.setSelected(false);
		if (liveHockey != null) {
			// The total score and the 2-minute column are written for every period, using the
			// Period4 getters.
			ScoreboardBase.COLUMN_WRITER.setScores(this.scoreColumn, liveHockey.getGoalsTeam1Period4(), liveHockey.getGoalsTeam2Period4());
			ScoreboardBase.COLUMN_WRITER.setScores(this.twoMinutesColumn, liveHockey.getPenaltyTeam1Period4(), liveHockey.getPenaltyTeam2Period4());
			// Period n highlights column n, fills periods 1 to n and clears the later ones. For
			// example, period 2 fills periods 1 and 2 and clears 3. Period 4 fills all three
			// periods plus the overtime-only goals.
			int period = liveHockey.getPeriod();
			if (period != 1) {
				if (period != 2) {
					if (period != 3) {
						if (period != 4) {
							// An unknown period clears everything. For a period above 4, the
							// visibility line after the branch then makes the empty overtime
							// column visible again, while a period below 1 keeps it hidden.
							hideAll();
						} else {
							this.overtimeColumn.setSelected(true);
							ScoreboardBase.COLUMN_WRITER.setScores(this.period1Column, liveHockey.getGoalsTeam1Period1(), liveHockey.getGoalsTeam2Period1());
							ScoreboardBase.COLUMN_WRITER.setScores(this.period2Column, liveHockey.getGoalsTeam1Period2(), liveHockey.getGoalsTeam2Period2());
							ScoreboardBase.COLUMN_WRITER.setScores(this.period3Column, liveHockey.getGoalsTeam1Period3(), liveHockey.getGoalsTeam2Period3());
							ScoreboardBase.COLUMN_WRITER.setScores(this.overtimeColumn, liveHockey.getGoalsTeam1OnlyOvertime(), liveHockey.getGoalsTeam2OnlyOvertime());
						}
					} else {
						this.period3Column.setSelected(true);
						ScoreboardBase.COLUMN_WRITER.setScores(this.period1Column, liveHockey.getGoalsTeam1Period1(), liveHockey.getGoalsTeam2Period1());
						ScoreboardBase.COLUMN_WRITER.setScores(this.period2Column, liveHockey.getGoalsTeam1Period2(), liveHockey.getGoalsTeam2Period2());
						ScoreboardBase.COLUMN_WRITER.setScores(this.period3Column, liveHockey.getGoalsTeam1Period3(), liveHockey.getGoalsTeam2Period3());
					}
				} else {
					this.period2Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.period1Column, liveHockey.getGoalsTeam1Period1(), liveHockey.getGoalsTeam2Period1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.period2Column, liveHockey.getGoalsTeam1Period2(), liveHockey.getGoalsTeam2Period2());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.period3Column);
				}
			} else {
				this.period1Column.setSelected(true);
				ScoreboardBase.COLUMN_WRITER.setScores(this.period1Column, liveHockey.getGoalsTeam1Period1(), liveHockey.getGoalsTeam2Period1());
				ScoreboardBase.COLUMN_WRITER.clearScores(this.period2Column);
				ScoreboardBase.COLUMN_WRITER.clearScores(this.period3Column);
			}
			// The overtime column is only shown past the third period
			this.overtimeColumn.setVisibility(period <= 3 ? View.GONE : View.VISIBLE);
			// Returning here stops the null fallback below from clearing the scores just written.
			return;
		}
		hideAll();
	}
}
