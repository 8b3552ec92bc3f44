/*
 * Fills a live badminton scoreboard from a LiveBadminton model. The constructor finds a score
 * column, a service column and three set columns and gives them translated texts, and each bind
 * writes team pairs into them through the shared ScoreboardBase writer. The current set chooses
 * which set columns show scores and which one is selected. A null model, or a set outside one to
 * three, falls back to resetColumns.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBadminton;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class BadmintonScoreboard extends ScoreboardBase<LiveBadminton> {
    public final Column scoreColumn;
    public final Column serviceColumn;
    public final Column set1Column;
    public final Column set2Column;
    public final Column set3Column;

    /**
     * The score column uses one translation key for both its tooltip and header; the service
     * column gets no text here.
     */
    public BadmintonScoreboard(View view, TranslationsRepository translationsRepository) {
        super(view, "SCOREBOARD");
        this.scoreColumn = view.findViewById(R.id.column_score);
        this.serviceColumn = view.findViewById(R.id.column_service);
        this.set1Column = view.findViewById(R.id.column_set1);
        this.set2Column = view.findViewById(R.id.column_set2);
        this.set3Column = view.findViewById(R.id.column_set3);
        this.scoreColumn.setToolTipText(translationsRepository.translate("scoreboard.badminton.score"));
        this.scoreColumn.setHeaderText(translationsRepository.translate("scoreboard.badminton.score"));
        this.set1Column.setToolTipText(translationsRepository.translate("scoreboard.badminton.set1"));
        this.set2Column.setToolTipText(translationsRepository.translate("scoreboard.badminton.set2"));
        this.set3Column.setToolTipText(translationsRepository.translate("scoreboard.badminton.set3"));
    }

    /**
     * Dashes the score and set columns and clears the service column through clearServiceRow.
     */
    public final void resetColumns() {
        ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
        columnWriter.setDashes(this.scoreColumn);
        columnWriter.clearServiceRow(this.serviceColumn);
        columnWriter.setDashes(this.set1Column);
        columnWriter.setDashes(this.set2Column);
        columnWriter.setDashes(this.set3Column);
    }

    @Override
    public void bind(LiveBadminton liveBadminton) {
        super.bind(liveBadminton);
        // Set selection is cleared first so only the column for the current set ends up selected.
        this.set1Column.setSelected(false);
        this.set2Column.setSelected(false);
        this.set3Column.setSelected(false);
        if (liveBadminton != null) {
            ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
            // The score column takes getTeam1SetsWon and getTeam2SetsWon.
            columnWriter.setIntLabels(this.scoreColumn, liveBadminton.getTeam1SetsWon(), liveBadminton.getTeam2SetsWon());
            // Sets up to the current one show scores, later sets show dashes.
            switch (liveBadminton.getActualSet()) {
                // Example: actual set 2 writes sets 1 and 2, selects set 2 and dashes set 3.
                case 1:
                    this.set1Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveBadminton.getTeam1Set1(), liveBadminton.getTeam2Set1());
                    columnWriter.setDashes(this.set2Column);
                    columnWriter.setDashes(this.set3Column);
                    break;
                case 2:
                    this.set2Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveBadminton.getTeam1Set1(), liveBadminton.getTeam2Set1());
                    columnWriter.setIntLabels(this.set2Column, liveBadminton.getTeam1Set2(), liveBadminton.getTeam2Set2());
                    columnWriter.setDashes(this.set3Column);
                    break;
                case 3:
                    this.set3Column.setSelected(true);
                    columnWriter.setIntLabels(this.set1Column, liveBadminton.getTeam1Set1(), liveBadminton.getTeam2Set1());
                    columnWriter.setIntLabels(this.set2Column, liveBadminton.getTeam1Set2(), liveBadminton.getTeam2Set2());
                    columnWriter.setIntLabels(this.set3Column, liveBadminton.getTeam1Set3(), liveBadminton.getTeam2Set3());
                    break;
                // Any other set number dashes every column, including the score written above.
                default:
                    resetColumns();
                    break;
            }
            // Written after the switch in every non-null case, so even after the default branch
            // clears the service row, getServer fills it again.
            columnWriter.setServiceRow(this.serviceColumn, liveBadminton.getServer());
            return;
        }
        // A null model leaves every set column unselected and every column dashed, with the
        // service row cleared.
        resetColumns();
    }
}
