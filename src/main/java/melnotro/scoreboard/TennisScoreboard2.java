/*
 * Shows a LiveBasketball3x3 match on a scoreboard with score, game and overtime columns. The
 * constructor labels the score and overtime columns from basketball translation keys. Bind writes
 * the two teams' points into the score column, or resets the columns when the match is null.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBasketball3x3;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class TennisScoreboard2 extends ScoreboardBase<LiveBasketball3x3> {
    public final Column scoreColumn;
    public final Column gameColumn;
    public final Column overtimeColumn;

    public TennisScoreboard2(final View root, final TranslationsRepository translations) {
        super(root, "SCOREBOARD");

        this.scoreColumn = root.findViewById(R.id.column_score);

        this.gameColumn = root.findViewById(R.id.column_game);

        this.overtimeColumn = root.findViewById(R.id.column_overtime);

        this.scoreColumn.setToolTipText(translations.lookup("scoreboard.basketball.score"));
        this.scoreColumn.setHeaderText(translations.lookup("scoreboard.basketball.score"));
        this.overtimeColumn.setToolTipText(translations.lookup("scoreboard.basketball.overtime"));
        this.overtimeColumn.setHeaderText(translations.lookup("scoreboard.basketball.overtime.header"));
    }

    public final void resetColumns() {
        ScoreboardBase.writer.clearLabels(this.scoreColumn);
        ScoreboardBase.writer.clearLabels(this.gameColumn);
        // 8 is View.GONE, so the overtime column is hidden after a reset.
        this.overtimeColumn.setVisibility(8);
    }

    @Override
    public void bind(final LiveBasketball3x3 match) {
        super.bind(match);

        // Both columns are deselected on every bind; the non-null path writes only the score
        // column.
        this.gameColumn.setSelected(false);
        this.overtimeColumn.setSelected(false);

        if (match != null) {
            ScoreboardBase.writer.setIntLabels(
                    this.scoreColumn,
                    match.getTeam1Points(),
                    match.getTeam2Points());
        } else {
            // A null match blanks the score and game labels and hides overtime.
            resetColumns();
        }
    }
}
