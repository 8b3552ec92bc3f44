/*
 * Fills a live tennis scoreboard from a LiveTennis model. The constructor finds score, game,
 * service and five set columns and gives the set columns translated tooltips, and bind writes team
 * pairs into them through the shared ScoreboardBase writer. The current set decides which set
 * columns show scores and which is selected, and a three-set flag hides the fourth and fifth set
 * columns. A null model, or a set outside one to five, falls back to resetColumns.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveTennis;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class TennisScoreboard extends ScoreboardBase<LiveTennis> {
    public final Column gameColumn;
    public final Column scoreColumn;
    public final Column serviceColumn;
    public final Column set1Column;
    public final Column set2Column;
    public final Column set3Column;
    public final Column set4Column;
    public final Column set5Column;

    /**
     * Only the five set columns get tooltip text; the score, game and service columns get no text
     * here.
     */
    public TennisScoreboard(View view, TranslationsRepository translationsRepository) {
        super(view, "SCOREBOARD");
        this.scoreColumn = view.findViewById(R.id.column_score);
        this.gameColumn = view.findViewById(R.id.column_score_gem);
        this.serviceColumn = view.findViewById(R.id.column_service);
        this.set1Column = view.findViewById(R.id.column_set1);
        this.set2Column = view.findViewById(R.id.column_set2);
        this.set3Column = view.findViewById(R.id.column_set3);
        this.set4Column = view.findViewById(R.id.column_set4);
        this.set5Column = view.findViewById(R.id.column_set5);
        this.set1Column.setToolTipText(translationsRepository.translate("scoreboard.tennis.set1"));
        this.set2Column.setToolTipText(translationsRepository.translate("scoreboard.tennis.set2"));
        this.set3Column.setToolTipText(translationsRepository.translate("scoreboard.tennis.set3"));
        this.set4Column.setToolTipText(translationsRepository.translate("scoreboard.tennis.set4"));
        this.set5Column.setToolTipText(translationsRepository.translate("scoreboard.tennis.set5"));
    }

    /**
     * Dashes the score, game and all five set columns and clears the service column; it does not
     * itself change visibility or selection.
     */
    public final void resetColumns() {
        ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
        columnWriter.setDashes(this.scoreColumn);
        columnWriter.setDashes(this.gameColumn);
        columnWriter.clearServiceRow(this.serviceColumn);
        columnWriter.setDashes(this.set1Column);
        columnWriter.setDashes(this.set2Column);
        columnWriter.setDashes(this.set3Column);
        columnWriter.setDashes(this.set4Column);
        columnWriter.setDashes(this.set5Column);
    }

    @Override
    public void bind(LiveTennis liveTennis) {
        super.bind(liveTennis);
        // All five set columns are unselected first so only the current set ends up selected.
        this.set1Column.setSelected(false);
        this.set2Column.setSelected(false);
        this.set3Column.setSelected(false);
        this.set4Column.setSelected(false);
        this.set5Column.setSelected(false);
        if (liveTennis != null) {
            ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
            // The score column takes getTeam1SetsWon and getTeam2SetsWon, while the game column
            // goes through setGameScoreLabels with getTeam1Score and getTeam2Score.
            columnWriter.setIntLabels(this.scoreColumn, liveTennis.getTeam1SetsWon(), liveTennis.getTeam2SetsWon());
            columnWriter.setGameScoreLabels(this.gameColumn, liveTennis.getTeam1Score(), liveTennis.getTeam2Score());
            // Sets up to the current one show scores, later sets show dashes.
            switch (liveTennis.getActualSet()) {
                // Example: actual set 3 selects set 3, writes sets 1 to 3 for both teams and
                // dashes sets 4 and 5. Each case writes one more set than the case before.
                case 1:
                    this.set1Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveTennis.getTeam1Set1(), liveTennis.getTeam2Set1());
                    columnWriter.setDashes(this.set2Column);
                    columnWriter.setDashes(this.set3Column);
                    columnWriter.setDashes(this.set4Column);
                    columnWriter.setDashes(this.set5Column);
                    break;
                case 2:
                    this.set2Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveTennis.getTeam1Set1(), liveTennis.getTeam2Set1());
                    columnWriter.setIntLabels(this.set2Column, liveTennis.getTeam1Set2(), liveTennis.getTeam2Set2());
                    columnWriter.setDashes(this.set3Column);
                    columnWriter.setDashes(this.set4Column);
                    columnWriter.setDashes(this.set5Column);
                    break;
                case 3:
                    this.set3Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveTennis.getTeam1Set1(), liveTennis.getTeam2Set1());
                    columnWriter.setIntLabels(this.set2Column, liveTennis.getTeam1Set2(), liveTennis.getTeam2Set2());
                    columnWriter.setIntLabels(this.set3Column, liveTennis.getTeam1Set3(), liveTennis.getTeam2Set3());
                    columnWriter.setDashes(this.set4Column);
                    columnWriter.setDashes(this.set5Column);
                    break;
                case 4:
                    this.set4Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveTennis.getTeam1Set1(), liveTennis.getTeam2Set1());
                    columnWriter.setIntLabels(this.set2Column, liveTennis.getTeam1Set2(), liveTennis.getTeam2Set2());
                    columnWriter.setIntLabels(this.set3Column, liveTennis.getTeam1Set3(), liveTennis.getTeam2Set3());
                    columnWriter.setIntLabels(this.set4Column, liveTennis.getTeam1Set4(), liveTennis.getTeam2Set4());
                    columnWriter.setDashes(this.set5Column);
                    break;
                // Set five writes every set column and needs no dashes.
                case 5:
                    this.set5Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveTennis.getTeam1Set1(), liveTennis.getTeam2Set1());
                    columnWriter.setIntLabels(this.set2Column, liveTennis.getTeam1Set2(), liveTennis.getTeam2Set2());
                    columnWriter.setIntLabels(this.set3Column, liveTennis.getTeam1Set3(), liveTennis.getTeam2Set3());
                    columnWriter.setIntLabels(this.set4Column, liveTennis.getTeam1Set4(), liveTennis.getTeam2Set4());
                    columnWriter.setIntLabels(this.set5Column, liveTennis.getTeam1Set5(), liveTennis.getTeam2Set5());
                    break;
                // Any other set number dashes all columns, including the score and game values
                // written above, and clears the service column.
                default:
                    resetColumns();
                    break;
            }
            // Visibility is set on every non-null bind in both directions, so columns hidden for a
            // three-set match come back when a later model allows five. Example: actual set 3 with
            // ha3setsOnly true writes sets 1 to 3, dashes 4 and 5, then hides 4 and 5.
            if (liveTennis.ha3setsOnly()) {
                this.set4Column.setVisibility(View.GONE);
                this.set5Column.setVisibility(View.GONE);
            } else {
                this.set4Column.setVisibility(View.VISIBLE);
                this.set5Column.setVisibility(View.VISIBLE);
            }
            // Written after the switch and the visibility step, so the server from getServer still
            // fills the service row after a default-branch reset.
            columnWriter.setServiceRow(this.serviceColumn, liveTennis.getServer());
            return;
        }
        // A null model dashes all columns but leaves the visibility of sets 4 and 5 as the last
        // non-null bind set it.
        resetColumns();
    }
}
