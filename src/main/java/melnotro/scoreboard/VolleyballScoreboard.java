/*
 * Fills the volleyball timeout and serving-error columns from a LiveVolleyball model and sets the
 * main column header to a translated appendix text. The text is translated once in the constructor
 * and reapplied on each non-null bind. A null model dashes both columns.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveVolleyball;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class VolleyballScoreboard extends ScoreboardBase<LiveVolleyball> {
    /**
     * Held so bind can reapply the header without translating again.
     */
    public final String appendix;
    public final Column servingErrorColumn;
    public final Column timeoutColumn;

    public VolleyballScoreboard(View view, TranslationsRepository translationsRepository) {
        super(view, "APPENDIX");
        this.servingErrorColumn = view.findViewById(R.id.column_serving_error);
        this.timeoutColumn = view.findViewById(R.id.column_timeout);
        this.appendix = translationsRepository.translate("scoreboard.appendix");
        this.servingErrorColumn.setToolTipText(translationsRepository.translate("scoreboard.volleyball.doublefaults"));
        this.timeoutColumn.setToolTipText(translationsRepository.translate("scoreboard.volleyball.timeouts"));
    }

    @Override
    public void bind(LiveVolleyball liveVolleyball) {
        super.bind(liveVolleyball);
        if (liveVolleyball != null) {
            getMainColumn().setHeaderText(this.appendix);
            ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
            // Both columns go through setByteScoreOrDash with the team 1 value and then the team 2
            // value, unlike the other scoreboards' columns, which use setIntLabels.
            columnWriter.setByteScoreOrDash(this.timeoutColumn, liveVolleyball.getTeam1Timeout(), liveVolleyball.getTeam2Timeout());
            columnWriter.setByteScoreOrDash(this.servingErrorColumn, liveVolleyball.getTeam1ServingErrors(), liveVolleyball.getTeam2ServingErrors());
            return;
        }
        // A null model leaves the main column header as an earlier bind left it.
        ScoreboardBase.ColumnWriter columnWriter2 = ScoreboardBase.writer;
        columnWriter2.setDashes(this.timeoutColumn);
        columnWriter2.setDashes(this.servingErrorColumn);
    }
}
