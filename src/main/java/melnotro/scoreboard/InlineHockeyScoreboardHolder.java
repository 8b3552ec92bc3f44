/*
 * Maps a LiveInlineHockey snapshot onto seven scoreboard columns: total score, four quarters,
 * overtime and penalties. The constructor finds the columns under the root view and sets
 * translated tooltips, but only the score and overtime columns get a header. bind passes the
 * snapshot to ScoreboardBase, hides overtime and clears the quarter highlights. It then writes the
 * totals and fills the quarters up to the current one. A null snapshot, or a quarter outside 1 to
 * 5, ends in hideAll, which clears every column and hides overtime again.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveInlineHockey;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class InlineHockeyScoreboardHolder extends ScoreboardBase<LiveInlineHockey> {

	public final Column scoreColumn;

	public final Column quarter1Column;

	public final Column quarter2Column;

	public final Column quarter3Column;

	public final Column quarter4Column;

	/**
	 * Hidden at the start of each bind and shown only while the actual quarter is 5.
	 */
	public final Column overtimeColumn;

	/**
	 * Filled from the Quarter5 penalty getters for every non-null snapshot, whatever the quarter.
	 */
	public final Column penaltyColumn;

	public InlineHockeyScoreboardHolder(View root, TranslationsRepository translationsRepository) {
		super(root, "SCOREBOARD");
		this.scoreColumn = root.findViewById(R.id.column_score);
		this.quarter1Column = root.findViewById(R.id.column_quarter1);
		this.quarter2Column = root.findViewById(R.id.column_quarter2);
		this.quarter3Column = root.findViewById(R.id.column_quarter3);
		this.quarter4Column = root.findViewById(R.id.column_quarter4);
		this.overtimeColumn = root.findViewById(R.id.column_overtime);
		this.penaltyColumn = root.findViewById(R.id.column_penalty);
		this.scoreColumn.setHeaderText(translationsRepository.translate("scoreboard.inlinehockey.score"));
		this.scoreColumn.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.score"));
		this.quarter1Column.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.quarter1"));
		this.quarter2Column.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.quarter2"));
		this.quarter3Column.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.quarter3"));
		this.quarter4Column.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.quarter4"));
		this.overtimeColumn.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.overtime"));
		this.overtimeColumn.setHeaderText(translationsRepository.translate("scoreboard.inlinehockey.overtime.header"));
		this.penaltyColumn.setToolTipText(translationsRepository.translate("scoreboard.inlinehockey.penalty"));
	}

	/**
	 * Clears the scores of all seven columns and hides overtime. It does not touch highlights,
	 * which bind resets beforehand.
	 */
	public final void hideAll() {
		ScoreboardBase.COLUMN_WRITER.clearScores(this.scoreColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter1Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter2Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter3Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter4Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.overtimeColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.penaltyColumn);
		this.overtimeColumn.setVisibility(View.GONE);
	}

	@Override

	public void bind(LiveInlineHockey liveInlineHockey) {
		super.bind(liveInlineHockey);
		// Because overtime is hidden up front, only the quarter 5 branch has to show it, and every
		// other path leaves it gone.
		this.overtimeColumn.setVisibility(View.GONE);
		// Only the four quarter highlights are reset here, and the branch below sets at most one
		// of them again.
		this.quarter1Column.setSelected(false);
		this.quarter2Column.setSelected(false);
		this.quarter3Column.setSelected(false);
		this.quarter4Column.setSelected(false);
		if (liveInlineHockey != null) {
			// The total score and penalties come from the Quarter5 getters and are written before
			// the quarter branch. They therefore show in every case except the unknown-quarter
			// fallback, where hideAll clears them again.
			ScoreboardBase.COLUMN_WRITER.setScores(this.scoreColumn, liveInlineHockey.getGoalsTeam1Quarter5(), liveInlineHockey.getGoalsTeam2Quarter5());
			ScoreboardBase.COLUMN_WRITER.setScores(this.penaltyColumn, liveInlineHockey.getPenaltyTeam1Quarter5(), liveInlineHockey.getPenaltyTeam2Quarter5());
			// Quarter n from 1 to 4 highlights column n, fills quarters 1..n and clears the rest.
			// For example, quarter 3 fills quarters 1 to 3 and clears quarter 4. Quarter 5 is
			// overtime: it fills all four quarters plus the overtime-only goals and makes overtime
			// visible.
			int quarter = liveInlineHockey.getActualQuarter();
			if (quarter != 1) {
				if (quarter != 2) {
					if (quarter != 3) {
						if (quarter != 4) {
							if (quarter != 5) {
								// A quarter of 0, 6 or any other value outside 1 to 5 clears every
								// column, including the totals just written.
								hideAll();
							} else {
								// This is the only path that makes the overtime column visible,
								// and it runs again on each bind while the quarter stays 5.
								this.overtimeColumn.setVisibility(View.VISIBLE);
								this.overtimeColumn.setSelected(true);
								ScoreboardBase.COLUMN_WRITER.setScores(this.quarter1Column, liveInlineHockey.getGoalsTeam1Quarter1(), liveInlineHockey.getGoalsTeam2Quarter1());
								ScoreboardBase.COLUMN_WRITER.setScores(this.quarter2Column, liveInlineHockey.getGoalsTeam1Quarter2(), liveInlineHockey.getGoalsTeam2Quarter2());
								ScoreboardBase.COLUMN_WRITER.setScores(this.quarter3Column, liveInlineHockey.getGoalsTeam1Quarter3(), liveInlineHockey.getGoalsTeam2Quarter3());
								ScoreboardBase.COLUMN_WRITER.setScores(this.quarter4Column, liveInlineHockey.getGoalsTeam1Quarter4(), liveInlineHockey.getGoalsTeam2Quarter4());
								ScoreboardBase.COLUMN_WRITER.setScores(this.overtimeColumn, liveInlineHockey.getGoalsTeam1OnlyOvertime(), liveInlineHockey.getGoalsTeam2OnlyOvertime());
							}
						} else {
							this.quarter4Column.setSelected(true);
							ScoreboardBase.COLUMN_WRITER.setScores(this.quarter1Column, liveInlineHockey.getGoalsTeam1Quarter1(), liveInlineHockey.getGoalsTeam2Quarter1());
							ScoreboardBase.COLUMN_WRITER.setScores(this.quarter2Column, liveInlineHockey.getGoalsTeam1Quarter2(), liveInlineHockey.getGoalsTeam2Quarter2());
							ScoreboardBase.COLUMN_WRITER.setScores(this.quarter3Column, liveInlineHockey.getGoalsTeam1Quarter3(), liveInlineHockey.getGoalsTeam2Quarter3());
							ScoreboardBase.COLUMN_WRITER.setScores(this.quarter4Column, liveInlineHockey.getGoalsTeam1Quarter4(), liveInlineHockey.getGoalsTeam2Quarter4());
						}
					} else {
						this.quarter3Column.setSelected(true);
						ScoreboardBase.COLUMN_WRITER.setScores(this.quarter1Column, liveInlineHockey.getGoalsTeam1Quarter1(), liveInlineHockey.getGoalsTeam2Quarter1());
						ScoreboardBase.COLUMN_WRITER.setScores(this.quarter2Column, liveInlineHockey.getGoalsTeam1Quarter2(), liveInlineHockey.getGoalsTeam2Quarter2());
						ScoreboardBase.COLUMN_WRITER.setScores(this.quarter3Column, liveInlineHockey.getGoalsTeam1Quarter3(), liveInlineHockey.getGoalsTeam2Quarter3());
						// Quarter 4 is cleared here so that a score written by an earlier bind
						// does not stay on screen while quarter 3 is current.
						ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter4Column);
					}
				} else {
					this.quarter2Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.quarter1Column, liveInlineHockey.getGoalsTeam1Quarter1(), liveInlineHockey.getGoalsTeam2Quarter1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.quarter2Column, liveInlineHockey.getGoalsTeam1Quarter2(), liveInlineHockey.getGoalsTeam2Quarter2());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter3Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter4Column);
				}
			} else {
				this.quarter1Column.setSelected(true);
				ScoreboardBase.COLUMN_WRITER.setScores(this.quarter1Column, liveInlineHockey.getGoalsTeam1Quarter1(), liveInlineHockey.getGoalsTeam2Quarter1());
				ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter2Column);
				ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter3Column);
				ScoreboardBase.COLUMN_WRITER.clearScores(this.quarter4Column);
			}
			// Returning skips the hideAll at the end, which would otherwise wipe the scores
			// written above.
			return;
		}
		// Reached only for a null snapshot.
		hideAll();
	}
}
