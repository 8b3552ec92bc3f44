/*
 * Shows curling's total score, the last-stone indicator and one column for the current end. From
 * end 11 on, that column switches to overtime text and scores. The translations are kept in a
 * field because the end column's header and tooltip are rebuilt on every bind rather than once in
 * the constructor.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveCurling;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class CurlingScoreboard extends ScoreboardBase<LiveCurling> {

	@NotNull
    public final Column scoreColumn, stoneColumn, endColumn;

	/**
	 * Kept because the end column's text depends on the current end and is formatted again on each
	 * bind.
	 */
	public final TranslationsRepository translations;

	public CurlingScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");

		this.translations = translations;

		this.scoreColumn = root.findViewById(R.id.column_score);
		this.stoneColumn = root.findViewById(R.id.column_service);
		this.endColumn = root.findViewById(R.id.column_actual);
	}

	@Override
	public void bind(LiveCurling curling) {
		super.bind(curling);

		// Nothing in this method selects the end column again, so after any bind it is left
		// unhighlighted.
		endColumn.setSelected(false);

		if (curling != null){

			// Ends below 11 show the end number and the collapsed score strings. For example, end
			// 7 gives header "7" and a tooltip formatted from "scoreboard.curling.end" with "7".
			// End 11 and above use the hockey overtime keys and integer overtime scores.
			if (curling.getActualEnd() < 11){
				endColumn.setHeaderText(String.valueOf(curling.getActualEnd()));
				endColumn.setToolTipText(translations.format("scoreboard.curling.end", String.valueOf(curling.getActualEnd())));
				writer.setStringLabels(endColumn, curling.getTeam1CollapsedScore(), curling.getTeam2CollapsedScore());
			}
			else {
				endColumn.setHeaderText(translations.lookup("scoreboard.hockey.overtime.header"));
				endColumn.setToolTipText(translations.lookup("scoreboard.hockey.overtime"));
				writer.setIntLabels(endColumn, curling.getTeam1Overtime(), curling.getTeam2Overtime());
			}

			writer.setIntLabels(scoreColumn, curling.getTotalScoreTeam1(), curling.getTotalScoreTeam2());

			writer.setServiceRow(stoneColumn, curling.getLastStone());

		} else {

                // A null match also clears the main column's labels, and it dashes both the score
                // and end columns.
                writer.clearLabels(getMainColumn());
                writer.setDashes(scoreColumn);
                writer.clearServiceRow(stoneColumn);
                writer.setDashes(endColumn);
            }

	}
}
