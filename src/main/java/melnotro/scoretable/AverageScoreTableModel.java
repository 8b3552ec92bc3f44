/*
 * Match preview state that holds a list of average-score rows, exposed through its only getter;
 * this class never assigns the list.
 */
package melnotro.scoretable;

import melnotro.averagescore.AverageScoreRow;
import melnotro.matchpreview2.MatchPreviewState;

import java.util.List;

public final class AverageScoreTableModel extends MatchPreviewState {
    public static final int $stable = 8;
    private List<AverageScoreRow> averageScoreTable;

    public final List<AverageScoreRow> getAverageScoreTable() {
        return this.averageScoreTable;
    }
}
