package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

/**
 * Epoxy row for the hockey overview overtime layout, keyed on one ScoreStandingsRow held by the
 * superclass. Epoxy uses equals and hashCode to detect a changed row.
 */
public class SportOverviewOvertimeHolderModel extends TableStandingsAdapter implements com.airbnb.epoxy.GeneratedModel<TableStandingsAdapter.TableStandingsHolder>, SportOverviewOvertimeBuilder {
    @Override
    public void F0(com.airbnb.epoxy.EpoxyController controller) {
        super.F0(controller);
        G0(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SportOverviewOvertimeHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SportOverviewOvertimeHolderModel that = (SportOverviewOvertimeHolderModel) obj;
        that.getClass();
        // Two null rows count as equal, matching the 0 that hashCode adds for a null row.
        return getRow() != null ? getRow().equals(that.getRow()) : that.getRow() == null;
    }

    @Override
    public int hashCode() {
        // This equals super.hashCode() * 31^5 + row hash. A superclass hash of 1 with no row gives
        // 28629151. Int overflow wraps silently.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getRow() != null ? getRow().hashCode() : 0);
    }

    @Override
    public void C(TableStandingsHolder holder, int i) {
        e1("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        return "SportOverviewOvertimeHolderModel_{item=" + getRow() + "}" + super.toString();
    }

    @Override
    public void v0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TableStandingsHolder holder, int i) {
        e1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SportOverviewOvertimeHolderModel setItem(ScoreStandingsRow scoreStandingsRow) {
        Y0();
        // The row is stored through the superclass setRow after Y0. The narrowed return type keeps
        // chained calls on this class, not on the builder interface.
        super.setRow(scoreStandingsRow);
        return this;
    }

    @Override
    public int L0() {
        return R.layout.adapter_stats_hockey_overview_overtime;
    }

    public SportOverviewOvertimeHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public TableStandingsHolder i1() {
        return new TableStandingsHolder();
    }

    @Override
    public SportOverviewOvertimeHolderModel S0(long id) {
        super.S0(id);
        return this;
    }

    @Override
    public SportOverviewOvertimeHolderModel setId(CharSequence charSequence) {
        super.T0(charSequence);
        return this;
    }

    @Override
    public void d1(TableStandingsHolder tableStandingsHolder) {
        super.d1(tableStandingsHolder);
    }
}
