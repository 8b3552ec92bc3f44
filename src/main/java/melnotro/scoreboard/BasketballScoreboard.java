/*
 * Drives a basketball scoreboard made of a total column, four quarter columns and an overtime
 * column found under the given root. The constructor sets tooltips and headers from translations
 * once. Each bind deselects every period column and writes the total. Then, according to the
 * match's current quarter, it fills the columns for quarters played so far, blanks later ones and
 * highlights the current one. Overtime is shown only from quarter 5 on, and a null match or an
 * unknown quarter falls back to resetColumns.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBasketball;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

/**
 * Each field holds one column widget, looked up once in the constructor; the same instances are
 * rewritten on every bind.
 */
public final class BasketballScoreboard extends ScoreboardBase<LiveBasketball> {
    public final Column scoreColumn;
    public final Column quarter1Column;
    public final Column quarter2Column;
    public final Column quarter3Column;
    public final Column quarter4Column;
    public final Column overtimeColumn;

    public BasketballScoreboard(final View root, final TranslationsRepository translations) {
        super(root, "SCOREBOARD");

        this.scoreColumn = root.findViewById(R.id.column_score);
        this.quarter1Column = root.findViewById(R.id.column_quarter1);
        this.quarter2Column = root.findViewById(R.id.column_quarter2);
        this.quarter3Column = root.findViewById(R.id.column_quarter3);
        this.quarter4Column = root.findViewById(R.id.column_quarter4);
        this.overtimeColumn = root.findViewById(R.id.column_overtime);

        // The score column uses the same translated text for its tooltip and header. Quarter
        // columns get only a tooltip, while overtime takes its header from a separate key.
        this.scoreColumn.setToolTipText(translations.lookup("scoreboard.basketball.score"));
        this.scoreColumn.setHeaderText(translations.lookup("scoreboard.basketball.score"));
        this.quarter1Column.setToolTipText(translations.lookup("scoreboard.basketball.quarter1"));
        this.quarter2Column.setToolTipText(translations.lookup("scoreboard.basketball.quarter2"));
        this.quarter3Column.setToolTipText(translations.lookup("scoreboard.basketball.quarter3"));
        this.quarter4Column.setToolTipText(translations.lookup("scoreboard.basketball.quarter4"));
        this.overtimeColumn.setToolTipText(translations.lookup("scoreboard.basketball.overtime"));
        this.overtimeColumn.setHeaderText(translations.lookup("scoreboard.basketball.overtime.header"));
    }

    /**
     * Blanks the total and the four quarter columns and hides overtime; the overtime labels
     * themselves are not cleared, only the column is set to GONE.
     */
    public final void resetColumns() {
        ScoreboardBase.writer.clearLabels(this.scoreColumn);
        ScoreboardBase.writer.clearLabels(this.quarter1Column);
        ScoreboardBase.writer.clearLabels(this.quarter2Column);
        ScoreboardBase.writer.clearLabels(this.quarter3Column);
        ScoreboardBase.writer.clearLabels(this.quarter4Column);
        this.overtimeColumn.setVisibility(View.GONE);
    }

    @Override
    public void bind(final LiveBasketball match) {
        super.bind(match);

        // All period columns are deselected first, so at most one column, the one matching the
        // current quarter, is highlighted after the switch.
        this.quarter1Column.setSelected(false);
        this.quarter2Column.setSelected(false);
        this.quarter3Column.setSelected(false);
        this.quarter4Column.setSelected(false);
        this.overtimeColumn.setSelected(false);

        if (match != null) {
            // The total is taken from getTeam1Overtime and getTeam2Overtime; the overtime column
            // itself is fed from the separate OnlyOvertime getters in case 5.
            ScoreboardBase.writer.setIntLabels(
                    this.scoreColumn,
                    match.getTeam1Overtime(),
                    match.getTeam2Overtime());

            // Quarter n fills columns 1 to n and clears the quarter columns after n, so a single
            // bind rebuilds the whole row from the match alone. Example: quarter 3 writes quarters
            // 1, 2 and 3, clears quarter 4 and selects quarter 3. The line after the switch then
            // hides overtime, since 3 is not above 4.
            switch (match.getActualQuarter()) {
                case 1:
                    this.quarter1Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter1Column,
                            match.getTeam1Quarter1(),
                            match.getTeam2Quarter1());
                    // Later quarters are cleared so that values written by an earlier bind do not
                    // linger.
                    ScoreboardBase.writer.clearLabels(this.quarter2Column);
                    ScoreboardBase.writer.clearLabels(this.quarter3Column);
                    ScoreboardBase.writer.clearLabels(this.quarter4Column);
                    break;
                case 2:
                    this.quarter2Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter1Column,
                            match.getTeam1Quarter1(),
                            match.getTeam2Quarter1());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter2Column,
                            match.getTeam1Quarter2(),
                            match.getTeam2Quarter2());
                    ScoreboardBase.writer.clearLabels(this.quarter3Column);
                    ScoreboardBase.writer.clearLabels(this.quarter4Column);
                    break;
                case 3:
                    this.quarter3Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter1Column,
                            match.getTeam1Quarter1(),
                            match.getTeam2Quarter1());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter2Column,
                            match.getTeam1Quarter2(),
                            match.getTeam2Quarter2());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter3Column,
                            match.getTeam1Quarter3(),
                            match.getTeam2Quarter3());
                    ScoreboardBase.writer.clearLabels(this.quarter4Column);
                    break;
                case 4:
                    // Quarter 4 fills all four quarter columns and clears none.
                    this.quarter4Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter1Column,
                            match.getTeam1Quarter1(),
                            match.getTeam2Quarter1());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter2Column,
                            match.getTeam1Quarter2(),
                            match.getTeam2Quarter2());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter3Column,
                            match.getTeam1Quarter3(),
                            match.getTeam2Quarter3());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter4Column,
                            match.getTeam1Quarter4(),
                            match.getTeam2Quarter4());
                    break;
                case 5:
                    // Quarter 5 highlights overtime and fills every column, overtime included; the
                    // visibility check below then shows it.
                    this.overtimeColumn.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter1Column,
                            match.getTeam1Quarter1(),
                            match.getTeam2Quarter1());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter2Column,
                            match.getTeam1Quarter2(),
                            match.getTeam2Quarter2());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter3Column,
                            match.getTeam1Quarter3(),
                            match.getTeam2Quarter3());
                    ScoreboardBase.writer.setIntLabels(
                            this.quarter4Column,
                            match.getTeam1Quarter4(),
                            match.getTeam2Quarter4());
                    ScoreboardBase.writer.setIntLabels(
                            this.overtimeColumn,
                            match.getTeam1OnlyOvertime(),
                            match.getTeam2OnlyOvertime());
                    break;
                // Any other quarter, such as 0, resets the columns, which also blanks the total
                // written above. The visibility line after the switch still decides overtime, so
                // quarter 5 shows it and quarter 1 hides it.
                default:
                    resetColumns();
                    break;
            }
            // the overtime column is only shown once the match goes past the fourth quarter
            this.overtimeColumn.setVisibility(match.getActualQuarter() > 4 ? View.VISIBLE : View.GONE);
        } else {
            // A null match gets the same blanking as an unknown quarter, with overtime hidden.
            resetColumns();
        }
    }
}
