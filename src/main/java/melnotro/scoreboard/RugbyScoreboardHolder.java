/*
 * Shows a rugby match's overall score and first-half score in two columns, and clears both when
 * bind gets a null snapshot. Only the half-time column gets a translated tooltip and header.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveRugby;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class RugbyScoreboardHolder extends ScoreboardBase<LiveRugby> {

	public final Column scoreColumn;

	public final Column halfTimeColumn;

	public RugbyScoreboardHolder(View root, TranslationsRepository translationsRepository) {
		super(root, "SCOREBOARD");
		this.scoreColumn = root.findViewById(R.id.column_score);
		Column column = root.findViewById(R.id.column_halftime);
		this.halfTimeColumn = column;
		column.setToolTipText(translationsRepository.translate("scoreboard.rugby.halftime"));
		this.halfTimeColumn.setHeaderText(translationsRepository.translate("scoreboard.rugby.halftime.header"));
	}

	@Override

	public void bind(LiveRugby liveRugby) {
		super.bind(liveRugby);
		// The half-time column takes the Half1 figures. Returning right after writing keeps the
		// clearing below for the null case only.
		if (liveRugby != null) {
			ScoreboardBase.COLUMN_WRITER.setScores(this.scoreColumn, liveRugby.getTeam1Overall(), liveRugby.getTeam2Overall());
			ScoreboardBase.COLUMN_WRITER.setScores(this.halfTimeColumn, liveRugby.getTeam1Half1(), liveRugby.getTeam2Half1());
			return;
		}
		ScoreboardBase.COLUMN_WRITER.clearScores(this.scoreColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.halfTimeColumn);
	}
}
