/*
 * Match preview state that adds a list of average score rows; the list has a getter but no setter
 * here.
 */
package melnotro.scoring2;

import melnotro.averagescore.AverageScoreRow;
import melnotro.matchpreview2.MatchPreviewState;

import java.util.List;

public final class ScoreTableData extends MatchPreviewState {
    public static final int $stable = 8;
    private List<AverageScoreRow> averageScoreTable;

    public final List<AverageScoreRow> getAverageScoreTable() {
        return this.averageScoreTable;
    }
}
