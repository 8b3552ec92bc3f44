/*
 * Fills a baseball scoreboard view from a LiveBaseball match. The constructor looks up five column
 * widgets under the given root and labels the score column from translations. Each bind call
 * either writes the total score, the current inning, base occupancy and outs, or clears every
 * column when the match is null. All writing goes through the shared ScoreboardBase.writer, after
 * super.bind has received the same match.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBaseball;
import cz.pelvalin.fortuna.model.live.sport.LiveBaseball.LiveBaseballPeriod;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;
import cz.pelvalin.fortuna.widgets.scoreboard.DrawableColumn;

import java.util.Arrays;
import java.util.List;

public final class BaseballScoreboard2 extends ScoreboardBase<LiveBaseball> {
    public final TranslationsRepository translations;
    public final Column scoreColumn;
    public final Column inningColumn;
    public final DrawableColumn baseColumn;
    public final Column pitchColumn;
    public final DrawableColumn pitchScoreColumn;

    public BaseballScoreboard2(final View root, final TranslationsRepository translations) {
        super(root, "SCOREBOARD");

        this.translations = translations;

        this.scoreColumn = root.findViewById(R.id.column_score);
        this.inningColumn = root.findViewById(R.id.column_inning);
        this.baseColumn = root.findViewById(R.id.column_base);
        this.pitchColumn = root.findViewById(R.id.column_pitch);
        this.pitchScoreColumn = root.findViewById(R.id.column_pitch_score);

        this.scoreColumn.setHeaderText(translations.lookup("scoreboard.baseball.score"));
        this.scoreColumn.setToolTipText(translations.lookup("scoreboard.baseball.score"));
    }

    @Override
    public void bind(final LiveBaseball match) {
        super.bind(match);

        // Out count for the team at bat; it stays 0 when the turn is neither 1 nor 2.
        byte b = 0;

        if (match != null) {
            ScoreboardBase.writer.setIntLabels(this.scoreColumn, match.getTeam1Score(), match.getTeam2Score());
            ScoreboardBase.writer.setServiceRow(this.inningColumn, match.getTurn());

            final List<LiveBaseballPeriod> periods = match.getPeriods();
            if (periods == null || periods.isEmpty()) {
                ScoreboardBase.writer.clearLabels(this.inningColumn);
            } else {
                final Column inningColumn = this.inningColumn;
                // The header is the number of periods so far followed by a dot, so three periods
                // give "3."; the last period in the list is treated as the current inning.
                final String format = String.format("%d.", Arrays.copyOf(new Object[] { periods.size() }, 1));
                inningColumn.setHeaderText(format);
                final LiveBaseballPeriod liveBaseballPeriod = periods.get(periods.size() - 1);
                ScoreboardBase.writer.setIntLabels(
                        this.inningColumn,
                        liveBaseballPeriod.getTeam1Score(),
                        liveBaseballPeriod.getTeam2Score());
                // outs of the team whose turn it is in the current period
                switch (match.getTurn()) {
                    case 1:
                        b = liveBaseballPeriod.getTeam1Outs();
                        break;
                    case 2:
                        b = liveBaseballPeriod.getTeam2Outs();
                        break;
                }
                // This is written only when periods exist; with a null or empty period list the
                // outs column is not written at all on this bind.
                this.pitchScoreColumn.setRowsDrawableSelected(0, b, 0);
            }

            // The three flags go in base order: first, second, third.
            this.baseColumn.setBases(0, new boolean[] {
                    match.getBase1(), match.getBase2(), match.getBase3()
            });
            // Only the middle row carries the translated outs label, matching the middle argument
            // given to pitchScoreColumn above.
            this.pitchColumn.setRowLabels("", this.translations.lookup("scoreboard.baseball.outs"), "");
        } else {
            // With a null match, the score, inning rows and header, bases, outs label and outs are
            // all blanked, so no data from an earlier match stays on screen.
            ScoreboardBase.writer.clearScore(this.scoreColumn);
            ScoreboardBase.writer.clearRowLabels(this.inningColumn);
            ScoreboardBase.writer.resetHeader(this.inningColumn);
            clearColumn(this.baseColumn);
            ScoreboardBase.writer.clearRowLabels(this.pitchColumn);
            clearColumn(this.pitchScoreColumn);
        }
    }

    /**
     * Drawable columns are cleared through their own clear method rather than through the writer.
     */
    public final void clearColumn(DrawableColumn column) {
        column.clear();
    }
}
