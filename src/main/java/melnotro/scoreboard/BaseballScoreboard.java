/*
 * Fills a live baseball scoreboard from a LiveBaseball model. The constructor gathers nine inning
 * columns into an array and labels them, and bind writes the total score, the turn marker and one
 * column per period through the shared ScoreboardBase writer. Periods map to inning columns by
 * position, so missing periods show dashes. A null model clears the labels of every column instead
 * of dashing them.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBaseball;
import cz.pelvalin.fortuna.model.live.sport.LiveBaseball.LiveBaseballPeriod;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BaseballScoreboard extends ScoreboardBase<LiveBaseball> {
    public final Column[] inningColumns;
    public final Column scoreColumn;

    public BaseballScoreboard(View view, TranslationsRepository translationsRepository) {
        super(view, "APPENDIX");
        this.scoreColumn = view.findViewById(R.id.column_score);
        // The array order fixes which view is inning one through nine; bind relies on it to match
        // periods by index.
        Column[] columnArr = new Column[9];
        columnArr[0] = view.findViewById(R.id.column_inning1);
        columnArr[1] = view.findViewById(R.id.column_inning2);
        columnArr[2] = view.findViewById(R.id.column_inning3);
        columnArr[3] = view.findViewById(R.id.column_inning4);
        columnArr[4] = view.findViewById(R.id.column_inning5);
        columnArr[5] = view.findViewById(R.id.column_inning6);
        columnArr[6] = view.findViewById(R.id.column_inning7);
        columnArr[7] = view.findViewById(R.id.column_inning8);
        columnArr[8] = view.findViewById(R.id.column_inning9);
        this.inningColumns = columnArr;
        int length = columnArr.length;
        int inning = 0;
        for (int index = 0; index < length; index++) {
            Column column = this.inningColumns[index];
            inning++;
            // The header is the inning number plus a dot, so the first column reads 1. and the
            // ninth 9.; the tooltip passes the same number to translateFormatted.
            String string = String.format("%d.", Arrays.copyOf(new Object[]{Integer.valueOf(inning)}, 1));
            column.setHeaderText(string);
            column.setToolTipText(translationsRepository.translateFormatted("scoreboard.baseball.innning", inning));
        }
        this.scoreColumn.setHeaderText(translationsRepository.translate("scoreboard.baseball.score"));
    }

    @Override
    public void bind(LiveBaseball liveBaseball) {
        super.bind(liveBaseball);
        if (liveBaseball != null) {
            ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
            columnWriter.setIntLabels(this.scoreColumn, liveBaseball.getTeam1Score(), liveBaseball.getTeam2Score());
            // The turn marker goes only into the first inning column, not into a separate service
            // column.
            columnWriter.setServiceRow(this.inningColumns[0], liveBaseball.getTurn());
            List<LiveBaseballPeriod> periods = liveBaseball.getPeriods();
            Column[] columnArr = this.inningColumns;
            int length = columnArr.length;
            int periodIndex = 0;
            // index and periodIndex advance together, so period i goes to column i. Example: four
            // periods fill innings 1 to 4 and dash 5 to 9; a null list dashes all nine, and
            // periods past the ninth are not shown.
            for (int index = 0; index < length; index++) {
                Column column = columnArr[index];
                int nextPeriodIndex = periodIndex + 1;
                LiveBaseballPeriod liveBaseballPeriod = periods != null ? CollectionsKt.getOrNull(periods, periodIndex) : null;
                if (liveBaseballPeriod != null) {
                    ScoreboardBase.writer.setIntLabels(column, liveBaseballPeriod.getTeam1Score(), liveBaseballPeriod.getTeam2Score());
                } else {
                    ScoreboardBase.writer.setDashes(column);
                }
                periodIndex = nextPeriodIndex;
            }
            return;
        }
        // A null model clears the score and inning labels and the turn marker rather than writing
        // dashes.
        ScoreboardBase.ColumnWriter columnWriter2 = ScoreboardBase.writer;
        columnWriter2.clearRowLabels(this.scoreColumn);
        columnWriter2.clearServiceRow(this.inningColumns[0]);
        Column[] columnArr2 = this.inningColumns;
        int length2 = columnArr2.length;
        for (int index = 0; index < length2; index++) {
            Column column2 = columnArr2[index];
            ScoreboardBase.writer.clearRowLabels(column2);
        }
    }
}
