package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;

/**
 * Epoxy row for the volleyball overview form layout, keyed on one StreakStandingsRow held by the
 * superclass. Epoxy uses equals and hashCode to detect a changed row.
 */
public class VolleyballOverviewFormHolderModel extends SportStatsStreakAdapter implements com.airbnb.epoxy.GeneratedModel<SportStatsStreakAdapter.StreakHolder>, VolleyballOverviewFormBuilder {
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
        if (!(obj instanceof VolleyballOverviewFormHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VolleyballOverviewFormHolderModel that = (VolleyballOverviewFormHolderModel) obj;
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
    public void C(StreakHolder holder, int i) {
        e1("The model was changed during the bind call.", i);
    }

    @Override
    public void v0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StreakHolder holder, int i) {
        e1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "VolleyballOverviewFormHolderModel_{item=" + getRow() + "}" + super.toString();
    }

    @Override
    public VolleyballOverviewFormHolderModel setItem(StreakStandingsRow model) {
        Y0();
        // The row is stored through the superclass setRow after Y0. The narrowed return type keeps
        // chained calls on this class.
        super.setRow(model);
        return this;
    }

    @Override
    public int L0() {
        return R.layout.adapter_stats_volleyball_overview_form;
    }

    public VolleyballOverviewFormHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public StreakHolder i1() {
        return new StreakHolder();
    }

    @Override
    public VolleyballOverviewFormHolderModel S0(long id) {
        super.S0(id);
        return this;
    }

    @Override
    public VolleyballOverviewFormHolderModel setId(CharSequence charSequence) {
        super.T0(charSequence);
        return this;
    }

    @Override
    public void d1(StreakHolder streakHolder) {
        super.d1(streakHolder);
    }
}
