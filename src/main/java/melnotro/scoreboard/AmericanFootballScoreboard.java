/*
 * Fills a live American football scoreboard from a LiveAmericanFootball model. The constructor
 * looks up six Column views and sets their translated header and tooltip texts, then each bind
 * writes team pairs into them through the shared ScoreboardBase writer. The model's current
 * quarter decides how many quarter columns carry scores, which one is selected and whether the
 * overtime column is shown. A null model, or a quarter outside one to five, falls back to
 * resetColumns, which puts dashes in every column.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveAmericanFootball;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class AmericanFootballScoreboard extends ScoreboardBase<LiveAmericanFootball> {
    public final Column overtimeColumn;
    public final Column quarter1Column;
    public final Column quarter2Column;
    public final Column quarter3Column;
    public final Column quarter4Column;
    public final Column scoreColumn;

    /**
     * Each column is found by id in the passed view. Only the score and overtime columns get
     * header text, while the four quarter columns and overtime get tooltip text.
     */
    public AmericanFootballScoreboard(View view, TranslationsRepository translationsRepository) {
        super(view, "SCOREBOARD");
        this.scoreColumn = view.findViewById(R.id.column_score);
        this.quarter1Column = view.findViewById(R.id.column_quarter1);
        this.quarter2Column = view.findViewById(R.id.column_quarter2);
        this.quarter3Column = view.findViewById(R.id.column_quarter3);
        this.quarter4Column = view.findViewById(R.id.column_quarter4);
        this.overtimeColumn = view.findViewById(R.id.column_overtime);
        this.scoreColumn.setHeaderText(translationsRepository.translate("scoreboard.americanfb.score"));
        this.quarter1Column.setToolTipText(translationsRepository.translate("scoreboard.americanfb.quarter1"));
        this.quarter2Column.setToolTipText(translationsRepository.translate("scoreboard.americanfb.quarter2"));
        this.quarter3Column.setToolTipText(translationsRepository.translate("scoreboard.americanfb.quarter3"));
        this.quarter4Column.setToolTipText(translationsRepository.translate("scoreboard.americanfb.quarter4"));
        this.overtimeColumn.setToolTipText(translationsRepository.translate("scoreboard.americanfb.overtime"));
        this.overtimeColumn.setHeaderText(translationsRepository.translate("scoreboard.americanfb.overtime.header"));
    }

    /**
     * It only calls setDashes, so bind hides overtime and clears quarter selection itself before
     * it gets here.
     */
    public final void resetColumns() {
        ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
        columnWriter.setDashes(this.scoreColumn);
        columnWriter.setDashes(this.quarter1Column);
        columnWriter.setDashes(this.quarter2Column);
        columnWriter.setDashes(this.quarter3Column);
        columnWriter.setDashes(this.quarter4Column);
        columnWriter.setDashes(this.overtimeColumn);
    }

    @Override
    public void bind(LiveAmericanFootball liveAmericanFootball) {
        // The overtime column is hidden and the four quarter columns unselected before any branch
        // runs, so a quarter-five view from an earlier model does not keep its overtime column
        // visible.
        super.bind(liveAmericanFootball);
        this.overtimeColumn.setVisibility(View.GONE);
        this.quarter1Column.setSelected(false);
        this.quarter2Column.setSelected(false);
        this.quarter3Column.setSelected(false);
        this.quarter4Column.setSelected(false);
        if (liveAmericanFootball != null) {
            ScoreboardBase.ColumnWriter columnWriter = ScoreboardBase.writer;
            // The score column takes getTeam1Overtime and getTeam2Overtime and is written before
            // the switch; in the default branch resetColumns then overwrites it with dashes.
            columnWriter.setIntLabels(this.scoreColumn, liveAmericanFootball.getTeam1Overtime(), liveAmericanFootball.getTeam2Overtime());
            // Quarter 5 stands for overtime, which shows its own column.
            switch (liveAmericanFootball.getActualQuarter()) {
                // Example: actual quarter 2 selects quarter 2, writes quarters 1 and 2 for both
                // teams and dashes quarters 3 and 4. Each later case adds one more written column.
                case 1:
                    this.quarter1Column.setSelected(true);
                    columnWriter.setIntLabels(this.quarter1Column, liveAmericanFootball.getTeam1Quarter1(), liveAmericanFootball.getTeam2Quarter1());
                    columnWriter.setDashes(this.quarter2Column);
                    columnWriter.setDashes(this.quarter3Column);
                    columnWriter.setDashes(this.quarter4Column);
                    break;
                case 2:
                    this.quarter2Column.setSelected(true);
                    columnWriter.setIntLabels(this.quarter1Column, liveAmericanFootball.getTeam1Quarter1(), liveAmericanFootball.getTeam2Quarter1());
                    columnWriter.setIntLabels(this.quarter2Column, liveAmericanFootball.getTeam1Quarter2(), liveAmericanFootball.getTeam2Quarter2());
                    columnWriter.setDashes(this.quarter3Column);
                    columnWriter.setDashes(this.quarter4Column);
                    break;
                case 3:
                    this.quarter3Column.setSelected(true);
                    columnWriter.setIntLabels(this.quarter1Column, liveAmericanFootball.getTeam1Quarter1(), liveAmericanFootball.getTeam2Quarter1());
                    columnWriter.setIntLabels(this.quarter2Column, liveAmericanFootball.getTeam1Quarter2(), liveAmericanFootball.getTeam2Quarter2());
                    columnWriter.setIntLabels(this.quarter3Column, liveAmericanFootball.getTeam1Quarter3(), liveAmericanFootball.getTeam2Quarter3());
                    columnWriter.setDashes(this.quarter4Column);
                    break;
                // Quarter four fills all four quarters and needs no dashes; overtime stays hidden
                // from the reset above.
                case 4:
                    this.quarter4Column.setSelected(true);
                    columnWriter.setIntLabels(this.quarter1Column, liveAmericanFootball.getTeam1Quarter1(), liveAmericanFootball.getTeam2Quarter1());
                    columnWriter.setIntLabels(this.quarter2Column, liveAmericanFootball.getTeam1Quarter2(), liveAmericanFootball.getTeam2Quarter2());
                    columnWriter.setIntLabels(this.quarter3Column, liveAmericanFootball.getTeam1Quarter3(), liveAmericanFootball.getTeam2Quarter3());
                    columnWriter.setIntLabels(this.quarter4Column, liveAmericanFootball.getTeam1Quarter4(), liveAmericanFootball.getTeam2Quarter4());
                    break;
                // Overtime shows its own pair from getTeam1OnlyOvertimeScore and
                // getTeam2OnlyOvertimeScore, separate from the values in the score column.
                case 5:
                    this.overtimeColumn.setVisibility(View.VISIBLE);
                    this.overtimeColumn.setSelected(true);
                    columnWriter.setIntLabels(this.quarter1Column, liveAmericanFootball.getTeam1Quarter1(), liveAmericanFootball.getTeam2Quarter1());
                    columnWriter.setIntLabels(this.quarter2Column, liveAmericanFootball.getTeam1Quarter2(), liveAmericanFootball.getTeam2Quarter2());
                    columnWriter.setIntLabels(this.quarter3Column, liveAmericanFootball.getTeam1Quarter3(), liveAmericanFootball.getTeam2Quarter3());
                    columnWriter.setIntLabels(this.quarter4Column, liveAmericanFootball.getTeam1Quarter4(), liveAmericanFootball.getTeam2Quarter4());
                    columnWriter.setIntLabels(this.overtimeColumn, liveAmericanFootball.getTeam1OnlyOvertimeScore(), liveAmericanFootball.getTeam2OnlyOvertimeScore());
                    break;
                // Any other value, such as 0 or 6, dashes every column, and no quarter column
                // stays selected.
                default:
                    resetColumns();
                    break;
            }
            return;
        }
        // A null model also reaches here, after the overtime column has been hidden and the
        // quarters unselected.
        resetColumns();
    }
}
