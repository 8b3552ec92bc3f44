/*
 * Fills a tennis scoreboard appendix with two per-team columns: double faults, and a second column
 * showing each team's check counts. The constructor looks up both columns and the fixed
 * translations once, and bind then writes into them. With data, bind sets the header, the scores
 * and the second column's tooltip and icon; with null, both columns show dashes.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveTennis;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class TennisAppendix extends ScoreboardBase<LiveTennis> {
    public final String appendixTitle;
    public final Column doubleFaultColumn;
    public final Column acesColumn;
    public final TranslationsRepository translations;

    public TennisAppendix(View root, TranslationsRepository translations) {
        // The column in the view with id column_df is cast to Column, so that view must be a
        // Column.
        super(root, "APPENDIX");
        this.translations = translations;
        View findViewById = root.findViewById(R.id.column_df);
        this.doubleFaultColumn = (Column) findViewById;
        this.acesColumn = root.findViewById(R.id.column_aces);
        this.appendixTitle = translations.getTranslation("scoreboard.appendix");
        this.doubleFaultColumn.setToolTipText(translations.getTranslation("scoreboard.tennis.doublefaults"));
    }

    @Override
    public void bind(LiveTennis liveTennis) {
        super.bind(liveTennis);
        // super.bind runs first in both cases, and only the value columns are dashed when data is
        // null.
        if (liveTennis != null) {
            getMainColumn().setHeaderText(this.appendixTitle);
            ColumnWriter columnWriter = writer;
            columnWriter.setByteScoreOrDash(this.doubleFaultColumn, liveTennis.getTeam1DoubleFault(), liveTennis.getTeam2DoubleFault());
            columnWriter.setByteScoreOrDash(this.acesColumn, liveTennis.getTeam1Check(), liveTennis.getTeam2Check());
            // The tooltip and icon are chosen again on every bind from isUmpire, so the column
            // always matches the latest data.
            this.acesColumn.setToolTipText(this.translations.getTranslation(liveTennis.isUmpire() ? "scoreboard.tennis.umpirecheck" : "scoreboard.tennis.eagleeye"));
            this.acesColumn.setHeaderIcon(liveTennis.isUmpire() ? R.drawable.ic_sb_umpire : R.drawable.ic_sb_eye);
            return;
        }
        ColumnWriter columnWriter = writer;
        columnWriter.setDashes(this.doubleFaultColumn);
        columnWriter.setDashes(this.acesColumn);
    }
}
