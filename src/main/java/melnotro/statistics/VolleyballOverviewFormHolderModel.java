/*
 * Row model over SportStatsStreakAdapter that shows one StreakStandingsRow with the volleyball
 * overview form layout. The translations repository and the flag are forwarded unchanged to the
 * superclass. setItem stores the row through setRow, and getRow() drives equals, hashCode and
 * toString. After addTo records the hash, onMutation refuses setters, and the bind hooks throw if
 * the hash differs. The row must therefore stay fixed from the first add until binding completes.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;

public class VolleyballOverviewFormHolderModel extends SportStatsStreakAdapter implements com.airbnb.epoxy.GeneratedModel<SportStatsStreakAdapter.StreakHolder>, VolleyballOverviewFormBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        // A null row matches only a null row; otherwise StreakStandingsRow.equals decides.
        return getRow() != null ? getRow().equals(that.getRow()) : that.getRow() == null;
    }

    @Override
    public int hashCode() {
        // The zero terms contribute nothing: with a super hash of 2 and a row hash of 9 the result
        // is 57258302 + 9 = 57258311; overflow wraps.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getRow() != null ? getRow().hashCode() : 0);
    }

    @Override
    public void handlePostBind(StreakHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StreakHolder holder, int i) {
        // Throws when the model changed between addTo and this bind; i is the position reported.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "VolleyballOverviewFormHolderModel_{item=" + getRow() + "}" + super.toString();
    }

    @Override
    public VolleyballOverviewFormHolderModel setItem(StreakStandingsRow model) {
        // Precedes setRow, so replacing the row on a model that is already added throws instead.
        onMutation();
        super.setRow(model);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_volleyball_overview_form;
    }

    public VolleyballOverviewFormHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public StreakHolder createNewHolder(android.view.ViewParent parent) {
        return new StreakHolder();
    }

    @Override
    public VolleyballOverviewFormHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VolleyballOverviewFormHolderModel setId(CharSequence charSequence) {
        // Epoxy hashes the text into the model's numeric id.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StreakHolder streakHolder) {
        super.unbind(streakHolder);
    }
}
