/*
 * Renders a volleyball match into a scoreboard of sets won, service, five set columns and a golden
 * set column. The constructor finds the columns under root and labels them from translations. Each
 * bind deselects every set column and writes sets won. Then, by the current set, it fills the
 * played set columns, blanks later ones and highlights the current one. The server row is written
 * after the switch for any non-null match, and the golden set column is shown only when the
 * current set is past 5; a null match or an unknown set runs resetColumns.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveVolleyball;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

public final class VolleyballScoreboard2 extends ScoreboardBase<LiveVolleyball> {
    public final Column scoreColumn;
    public final Column serviceColumn;
    public final Column set1Column;
    public final Column set2Column;
    public final Column set3Column;
    public final Column set4Column;
    public final Column set5Column;
    public final Column goldenSetColumn;

    public VolleyballScoreboard2(final View root, final TranslationsRepository translations) {
        super(root, "SCOREBOARD");

        // Unlike the other lookups, this one is cast explicitly; the view under column_score must
        // be a Column or the cast throws ClassCastException.
        View findViewById = root.findViewById(R.id.column_score);
        this.scoreColumn = (Column) findViewById;
        this.serviceColumn = root.findViewById(R.id.column_service);
        this.set1Column = root.findViewById(R.id.column_set1);
        this.set2Column = root.findViewById(R.id.column_set2);
        this.set3Column = root.findViewById(R.id.column_set3);
        this.set4Column = root.findViewById(R.id.column_set4);
        this.set5Column = root.findViewById(R.id.column_set5);
        // The golden set column is the widget with id column_set6, and bind feeds it the Set6
        // values.
        this.goldenSetColumn = root.findViewById(R.id.column_set6);

        this.scoreColumn.setToolTipText(translations.lookup("scoreboard.volleyball.score"));
        this.scoreColumn.setHeaderText(translations.lookup("scoreboard.volleyball.score"));
        this.set1Column.setToolTipText(translations.lookup("scoreboard.volleyball.set1"));
        this.set2Column.setToolTipText(translations.lookup("scoreboard.volleyball.set2"));
        this.set3Column.setToolTipText(translations.lookup("scoreboard.volleyball.set3"));
        this.set4Column.setToolTipText(translations.lookup("scoreboard.volleyball.set4"));
        this.set5Column.setToolTipText(translations.lookup("scoreboard.volleyball.set5"));
        // Set columns get only tooltips; the golden set also gets its own header from a separate
        // key.
        this.goldenSetColumn.setToolTipText(translations.lookup("scoreboard.volleyball.goldenset"));
        this.goldenSetColumn.setHeaderText(translations.lookup("scoreboard.volleyball.goldenset.header"));
    }

    /**
     * Besides blanking labels, this also resets the score column header and hides the golden set
     * column (8 is View.GONE) without clearing its labels.
     */
    public final void resetColumns() {
        ScoreboardBase.writer.clearLabels(this.scoreColumn);
        ScoreboardBase.writer.resetHeader(this.scoreColumn);
        ScoreboardBase.writer.clearLabels(this.set1Column);
        ScoreboardBase.writer.clearLabels(this.set2Column);
        ScoreboardBase.writer.clearLabels(this.set3Column);
        ScoreboardBase.writer.clearLabels(this.set4Column);
        ScoreboardBase.writer.clearLabels(this.set5Column);
        this.goldenSetColumn.setVisibility(8);
    }

    @Override
    public void bind(final LiveVolleyball match) {
        super.bind(match);

        // All six set columns start deselected, so only the current set's column is highlighted
        // after the switch, and none for an unknown set.
        this.set1Column.setSelected(false);
        this.set2Column.setSelected(false);
        this.set3Column.setSelected(false);
        this.set4Column.setSelected(false);
        this.set5Column.setSelected(false);
        this.goldenSetColumn.setSelected(false);

        if (match != null) {
            // The score column shows how many sets each team has won, not points in the current
            // set.
            ScoreboardBase.writer.setIntLabels(this.scoreColumn, match.getTeam1SetsWon(), match.getTeam2SetsWon());

            // Set n fills set columns 1 to n and clears those after it. Example: set 2 writes sets
            // 1 and 2, clears sets 3 to 5, selects set 2 and leaves the golden set hidden.
            switch (match.getActualSet()) {
                case 1:
                    this.set1Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(this.set1Column, match.getTeam1Set1(), match.getTeam2Set1());
                    ScoreboardBase.writer.clearLabels(this.set2Column);
                    ScoreboardBase.writer.clearLabels(this.set3Column);
                    ScoreboardBase.writer.clearLabels(this.set4Column);
                    ScoreboardBase.writer.clearLabels(this.set5Column);
                    break;
                case 2:
                    this.set2Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(this.set1Column, match.getTeam1Set1(), match.getTeam2Set1());
                    ScoreboardBase.writer.setIntLabels(this.set2Column, match.getTeam1Set2(), match.getTeam2Set2());
                    ScoreboardBase.writer.clearLabels(this.set3Column);
                    ScoreboardBase.writer.clearLabels(this.set4Column);
                    ScoreboardBase.writer.clearLabels(this.set5Column);
                    break;
                case 3:
                    this.set3Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(this.set1Column, match.getTeam1Set1(), match.getTeam2Set1());
                    ScoreboardBase.writer.setIntLabels(this.set2Column, match.getTeam1Set2(), match.getTeam2Set2());
                    ScoreboardBase.writer.setIntLabels(this.set3Column, match.getTeam1Set3(), match.getTeam2Set3());
                    ScoreboardBase.writer.clearLabels(this.set4Column);
                    ScoreboardBase.writer.clearLabels(this.set5Column);
                    break;
                case 4:
                    this.set4Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(this.set1Column, match.getTeam1Set1(), match.getTeam2Set1());
                    ScoreboardBase.writer.setIntLabels(this.set2Column, match.getTeam1Set2(), match.getTeam2Set2());
                    ScoreboardBase.writer.setIntLabels(this.set3Column, match.getTeam1Set3(), match.getTeam2Set3());
                    ScoreboardBase.writer.setIntLabels(this.set4Column, match.getTeam1Set4(), match.getTeam2Set4());
                    ScoreboardBase.writer.clearLabels(this.set5Column);
                    break;
                case 5:
                    this.set5Column.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(this.set1Column, match.getTeam1Set1(), match.getTeam2Set1());
                    ScoreboardBase.writer.setIntLabels(this.set2Column, match.getTeam1Set2(), match.getTeam2Set2());
                    ScoreboardBase.writer.setIntLabels(this.set3Column, match.getTeam1Set3(), match.getTeam2Set3());
                    ScoreboardBase.writer.setIntLabels(this.set4Column, match.getTeam1Set4(), match.getTeam2Set4());
                    ScoreboardBase.writer.setIntLabels(this.set5Column, match.getTeam1Set5(), match.getTeam2Set5());
                    break;
                case 6:
                    // Set 6 fills all five regular sets plus the golden set, and highlights the
                    // golden set.
                    this.goldenSetColumn.setSelected(true);
                    ScoreboardBase.writer.setIntLabels(this.set1Column, match.getTeam1Set1(), match.getTeam2Set1());
                    ScoreboardBase.writer.setIntLabels(this.set2Column, match.getTeam1Set2(), match.getTeam2Set2());
                    ScoreboardBase.writer.setIntLabels(this.set3Column, match.getTeam1Set3(), match.getTeam2Set3());
                    ScoreboardBase.writer.setIntLabels(this.set4Column, match.getTeam1Set4(), match.getTeam2Set4());
                    ScoreboardBase.writer.setIntLabels(this.set5Column, match.getTeam1Set5(), match.getTeam2Set5());
                    ScoreboardBase.writer.setIntLabels(this.goldenSetColumn, match.getTeam1Set6(), match.getTeam2Set6());
                    break;
                // Any other set value, such as 0, runs resetColumns, which also blanks the
                // sets-won labels just written and resets the score header.
                default:
                    resetColumns();
                    break;
            }
            // This is written after the switch, so the server row is set even when the default
            // branch reset the other columns.
            ScoreboardBase.writer.setServiceRow(this.serviceColumn, match.getServer());
            // the golden set column is only shown once the match goes past the fifth set
            this.goldenSetColumn.setVisibility((match.getActualSet() <= 5 ? 0 : 1) != 0 ? 0 : 8);
        } else {
            resetColumns();
        }
    }
}
