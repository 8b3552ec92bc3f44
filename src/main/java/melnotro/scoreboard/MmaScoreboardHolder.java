/*
 * Shows a mixed martial arts bout as two columns: fighter names, and each fighter's wins and
 * losses, with the scores header giving the round. bind passes the snapshot to ScoreboardBase and
 * fills both columns from it. When the snapshot is null, it clears both columns together with the
 * base's main column. Names come from the snapshot's localized text for the holder's site.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveMma;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class MmaScoreboardHolder extends ScoreboardBase<LiveMma> {

	public final Column namesColumn;

	public final Column scoresColumn;

	/**
	 * Kept because bind needs it after construction, for the round label in the scores header.
	 */
	public final TranslationsRepository translations;

	public MmaScoreboardHolder(View root, TranslationsRepository translations) {
		super(root, "SCOREBOARD");
		this.translations = translations;
		this.namesColumn = root.findViewById(R.id.column_names);
		this.scoresColumn = root.findViewById(R.id.column_scores);
	}

	@Override

	public void bind(LiveMma liveMma) {
		super.bind(liveMma);
		// Stays null when there is no match data to show
		Object unitValue = null;
		if (liveMma != null) {
			ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.COLUMN_WRITER;
			Column column = this.namesColumn;
			// The localized text is looked up once per team, and when it is null the matching name
			// is passed as null.
			LiveMatch.I18nText team1I18n = liveMma.getI18N(getSite());
			String labelTeam2 = null;
			String labelTeam1 = team1I18n != null ? team1I18n.getTeam1Name() : null;
			LiveMatch.I18nText team2I18n = liveMma.getI18N(getSite());
			if (team2I18n != null) {
				labelTeam2 = team2I18n.getTeam2Name();
			}
			columnWriter.setTexts(column, labelTeam1, labelTeam2);
			// Each row formats one fighter's wins and losses through the live_detail_mma_scores
			// resource, with fighter 1 first.
			ScoreboardBase.COLUMN_WRITER.setTexts(this.scoresColumn, this.scoresColumn.getContext().getString(R.string.live_detail_mma_scores, Short.valueOf(liveMma.getFighter1Wins()), Short.valueOf(liveMma.getFighter1Losses())), this.scoresColumn.getContext().getString(R.string.live_detail_mma_scores, Short.valueOf(liveMma.getFighter2Wins()), Short.valueOf(liveMma.getFighter2Losses())));
			Column column2 = this.scoresColumn;
			// The format arguments are the actual round, the translated round label and the total
			// rounds, in that order.
			column2.setHeaderText(column2.getContext().getString(R.string.live_detail_mma_rounds, Byte.valueOf(liveMma.getActualRound()), translations.translate("live.mmarounds"), Byte.valueOf(liveMma.getRounds())));
			// Any non-null marker works here, since it only signals that the clearing block below
			// must be skipped.
			unitValue = kotlin.Unit.INSTANCE;
		}
		if (unitValue == null) {
			ScoreboardBase.COLUMN_WRITER.clearTexts(getMainColumn());
			ScoreboardBase.COLUMN_WRITER.clearTexts(this.namesColumn);
			ScoreboardBase.COLUMN_WRITER.clearTexts(this.scoresColumn);
		}
	}
}
