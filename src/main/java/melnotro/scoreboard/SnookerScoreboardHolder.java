/*
 * Shows a snooker match: frames won, each player's break, the last frame's break as text, and who
 * is at the table. The constructor finds four columns and sets their tooltips. bind writes the
 * columns from a LiveSnooker snapshot and puts the localized score label into the main column's
 * header. A null snapshot clears the score and text columns.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveSnooker;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class SnookerScoreboardHolder extends ScoreboardBase<LiveSnooker> {

	public final Column matchColumn;

	public final Column serviceColumn;

	public final Column totalBreakColumn;

	public final Column lastFrameBreakColumn;

	public SnookerScoreboardHolder(View root, TranslationsRepository translationsRepository) {
		super(root, "SCOREBOARD");
		this.matchColumn = root.findViewById(R.id.column_match);
		this.serviceColumn = root.findViewById(R.id.column_service);
		this.totalBreakColumn = root.findViewById(R.id.column_total_break);
		this.lastFrameBreakColumn = root.findViewById(R.id.column_last_frame_break);
		this.matchColumn.setToolTipText(translationsRepository.translate("scoreboard.snooker.score"));
		this.totalBreakColumn.setToolTipText(translationsRepository.translate("scoreboard.snooker.lastscore"));
		// One translation serves as both the tooltip and the header of the last-frame-break
		// column, so it is fetched once.
		String string = translationsRepository.translate("scoreboard.snooker.lastframebreak");
		this.lastFrameBreakColumn.setToolTipText(string);
		this.lastFrameBreakColumn.setHeaderText(string);
	}

	@Override

	public void bind(LiveSnooker liveSnooker) {
		super.bind(liveSnooker);
		if (liveSnooker != null) {
			Column mainColumn = getMainColumn();
			LiveMatch.I18nText i18n = liveSnooker.getI18N(getSite());
			// When the snapshot has no localized text for this site, the header is set to null.
			mainColumn.setHeaderText(i18n != null ? i18n.getScore() : null);
			ScoreboardBase.COLUMN_WRITER.setScores(this.matchColumn, liveSnooker.getTeam1Match(), liveSnooker.getTeam2Match());
			ScoreboardBase.COLUMN_WRITER.setScores(this.totalBreakColumn, liveSnooker.getTeam1Break(), liveSnooker.getTeam2Break());
			// This is a single value rather than a per-team pair, so it is written as text through
			// String.valueOf.
			ScoreboardBase.COLUMN_WRITER.setText(this.lastFrameBreakColumn, String.valueOf(liveSnooker.getLastFrameBreak()));
			// The service column gets no tooltip and is only used to mark the actual player
			// through setServing.
			ScoreboardBase.COLUMN_WRITER.setServing(this.serviceColumn, liveSnooker.getActualPlayer());
			return;
		}
		ScoreboardBase.COLUMN_WRITER.clearScores(this.matchColumn);
		ScoreboardBase.COLUMN_WRITER.clearScores(this.totalBreakColumn);
		// The total-break column is both cleared and reset on the null path.
		ScoreboardBase.COLUMN_WRITER.reset(this.totalBreakColumn);
		ScoreboardBase.COLUMN_WRITER.clearTexts(this.lastFrameBreakColumn);
	}
}
