/*
 * Shows a table tennis match as a sets-won column, a server marker and up to seven set columns.
 * The constructor finds the nine columns and sets translated tooltips, adding a header only to the
 * score column. bind passes the snapshot to ScoreboardBase, clears all set highlights and writes
 * the sets won. It then fills the set columns up to the actual set and clears those after it. It
 * hides sets 6 and 7 when the match has five sets only, and marks the server last; a null snapshot
 * goes to hideAll instead.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveTableTennis;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class TableTennisScoreboardHolder extends ScoreboardBase<LiveTableTennis> {

	public final Column scoreColumn;

	/**
	 * Gets no tooltip or header in the constructor; bind only passes the server to setServing.
	 */
	public final Column serviceColumn;

	public final Column set1Column;

	public final Column set2Column;

	public final Column set3Column;

	public final Column set4Column;

	public final Column set5Column;

	/**
	 * Sets 6 and 7 are made visible or gone on each non-null bind, depending on has5SetsOnly.
	 */
	public final Column set6Column;

	public final Column set7Column;

	public TableTennisScoreboardHolder(View root, TranslationsRepository translationsRepository) {
		super(root, "SCOREBOARD");
		this.scoreColumn = root.findViewById(R.id.column_score);
		this.serviceColumn = root.findViewById(R.id.column_service);
		this.set1Column = root.findViewById(R.id.column_set1);
		this.set2Column = root.findViewById(R.id.column_set2);
		this.set3Column = root.findViewById(R.id.column_set3);
		this.set4Column = root.findViewById(R.id.column_set4);
		this.set5Column = root.findViewById(R.id.column_set5);
		this.set6Column = root.findViewById(R.id.column_set6);
		this.set7Column = root.findViewById(R.id.column_set7);
		this.scoreColumn.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.score"));
		this.scoreColumn.setHeaderText(translationsRepository.translate("scoreboard.tabletennis.score"));
		this.set1Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set1"));
		this.set2Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set2"));
		this.set3Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set3"));
		this.set4Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set4"));
		this.set5Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set5"));
		this.set6Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set6"));
		this.set7Column.setToolTipText(translationsRepository.translate("scoreboard.tabletennis.set7"));
	}

	/**
	 * Clears the sets-won column and all seven set columns, and also resets the sets-won column.
	 * The server marker, highlights and set 6 and 7 visibility stay as they are.
	 */
	public final void hideAll() {
		ScoreboardBase.COLUMN_WRITER.clearScores(this.scoreColumn);
		ScoreboardBase.COLUMN_WRITER.reset(this.scoreColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set1Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set2Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set3Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set4Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set5Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set6Column);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
	}

	@Override

	public void bind(LiveTableTennis liveTableTennis) {
		super.bind(liveTableTennis);
		// The previous bind may have highlighted another set, so all seven highlights are cleared
		// first and the switch sets back only the actual one.
		this.set1Column.setSelected(false);
		this.set2Column.setSelected(false);
		this.set3Column.setSelected(false);
		this.set4Column.setSelected(false);
		this.set5Column.setSelected(false);
		this.set6Column.setSelected(false);
		this.set7Column.setSelected(false);
		if (liveTableTennis != null) {
			// Sets won are written for every non-null snapshot before the switch, whose default
			// branch clears them again.
			ScoreboardBase.COLUMN_WRITER.setScores(this.scoreColumn, liveTableTennis.getTeam1SetsWon(), liveTableTennis.getTeam2SetsWon());
			// Set n highlights column n, fills sets 1 to n and clears sets n+1 to 7, so stale
			// scores from a previous bind are removed. For example, actual set 3 fills sets 1 to 3
			// and clears sets 4 to 7.
			switch (liveTableTennis.getActualSet()) {
				case 1:
					this.set1Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set2Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set3Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set4Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set5Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set6Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
					break;
				case 2:
					this.set2Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set2Column, liveTableTennis.getTeam1Set2(), liveTableTennis.getTeam2Set2());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set3Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set4Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set5Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set6Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
					break;
				case 3:
					this.set3Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set2Column, liveTableTennis.getTeam1Set2(), liveTableTennis.getTeam2Set2());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set3Column, liveTableTennis.getTeam1Set3(), liveTableTennis.getTeam2Set3());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set4Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set5Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set6Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
					break;
				case 4:
					this.set4Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set2Column, liveTableTennis.getTeam1Set2(), liveTableTennis.getTeam2Set2());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set3Column, liveTableTennis.getTeam1Set3(), liveTableTennis.getTeam2Set3());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set4Column, liveTableTennis.getTeam1Set4(), liveTableTennis.getTeam2Set4());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set5Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set6Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
					break;
				case 5:
					this.set5Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set2Column, liveTableTennis.getTeam1Set2(), liveTableTennis.getTeam2Set2());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set3Column, liveTableTennis.getTeam1Set3(), liveTableTennis.getTeam2Set3());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set4Column, liveTableTennis.getTeam1Set4(), liveTableTennis.getTeam2Set4());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set5Column, liveTableTennis.getTeam1Set5(), liveTableTennis.getTeam2Set5());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set6Column);
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
					break;
				case 6:
					this.set6Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set2Column, liveTableTennis.getTeam1Set2(), liveTableTennis.getTeam2Set2());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set3Column, liveTableTennis.getTeam1Set3(), liveTableTennis.getTeam2Set3());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set4Column, liveTableTennis.getTeam1Set4(), liveTableTennis.getTeam2Set4());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set5Column, liveTableTennis.getTeam1Set5(), liveTableTennis.getTeam2Set5());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set6Column, liveTableTennis.getTeam1Set6(), liveTableTennis.getTeam2Set6());
					ScoreboardBase.COLUMN_WRITER.clearScores(this.set7Column);
					break;
				// The last set has no later columns to clear.
				case 7:
					this.set7Column.setSelected(true);
					ScoreboardBase.COLUMN_WRITER.setScores(this.set1Column, liveTableTennis.getTeam1Set1(), liveTableTennis.getTeam2Set1());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set2Column, liveTableTennis.getTeam1Set2(), liveTableTennis.getTeam2Set2());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set3Column, liveTableTennis.getTeam1Set3(), liveTableTennis.getTeam2Set3());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set4Column, liveTableTennis.getTeam1Set4(), liveTableTennis.getTeam2Set4());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set5Column, liveTableTennis.getTeam1Set5(), liveTableTennis.getTeam2Set5());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set6Column, liveTableTennis.getTeam1Set6(), liveTableTennis.getTeam2Set6());
					ScoreboardBase.COLUMN_WRITER.setScores(this.set7Column, liveTableTennis.getTeam1Set7(), liveTableTennis.getTeam2Set7());
					break;
				default:
					// Any actual set outside 1 to 7, such as 0, clears every score column,
					// including the sets won just written. The visibility and server steps below
					// still run.
					hideAll();
					break;
			}
			// Runs after the switch whatever the set. In a five-set match with actual set 3, sets
			// 1 to 3 are filled, sets 4 and 5 are empty, and sets 6 and 7 are hidden.
			if (liveTableTennis.has5SetsOnly()) {
				this.set6Column.setVisibility(View.GONE);
				this.set7Column.setVisibility(View.GONE);
			} else {
				this.set6Column.setVisibility(View.VISIBLE);
				this.set7Column.setVisibility(View.VISIBLE);
			}
			// The server is marked last for every non-null snapshot, including the unknown-set
			// case.
			ScoreboardBase.COLUMN_WRITER.setServing(this.serviceColumn, liveTableTennis.getServer());
			// Returning stops the null fallback from clearing what was just written.
			return;
		}
		// Reached only for a null snapshot, and it leaves set 6 and 7 visibility and the server
		// marker unchanged.
		hideAll();
	}
}
