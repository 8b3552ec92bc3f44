/*
 * Row model over SportTableAdapter that shows one ScoreStandingsRow with the volleyball overview
 * layout. The translations repository and the flag pass straight to the superclass. setItem stores
 * the row through setStanding, and equality, hashing and toString read it back with getStanding().
 * addTo records the hash. handlePreBind verifies it before binding and handlePostBind after, so a
 * standing changed at any point after adding throws instead of drawing stale data. Any new
 * displayed field has to join both equals and hashCode to be covered.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

public class VolleyballOverviewHolderModel extends SportTableAdapter implements com.airbnb.epoxy.GeneratedModel<SportTableAdapter.SportTableHolder>, VolleyballOverviewBuilder {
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
        if (!(obj instanceof VolleyballOverviewHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VolleyballOverviewHolderModel that = (VolleyballOverviewHolderModel) obj;
        that.getClass();
        // Two null standings are equal; a null on only one side is not.
        return getStanding() != null ? getStanding().equals(that.getStanding()) : that.getStanding() == null;
    }

    @Override
    public int hashCode() {
        // The zero terms add nothing: with a super hash of 0 and a standing hash of 12 the result
        // is just 12; larger values wrap on overflow.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getStanding() != null ? getStanding().hashCode() : 0);
    }

    @Override
    public void handlePostBind(SportTableHolder holder, int i) {
        // Checks after binding; i is the adapter position used in the error message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        return "VolleyballOverviewHolderModel_{item=" + getStanding() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SportTableHolder holder, int i) {
        // Checks before binding that nothing changed since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public VolleyballOverviewHolderModel setItem(ScoreStandingsRow scoreStandingsRow) {
        // Must come before setStanding, so a model already in a controller rejects the new row.
        onMutation();
        super.setStanding(scoreStandingsRow);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_volleyball_overview;
    }

    public VolleyballOverviewHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public SportTableHolder createNewHolder(android.view.ViewParent parent) {
        return new SportTableHolder();
    }

    @Override
    public VolleyballOverviewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VolleyballOverviewHolderModel setId(CharSequence charSequence) {
        // Epoxy hashes the text into the long id, so equal strings give equal ids.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(SportTableHolder sportTableHolder) {
        super.unbind(sportTableHolder);
    }
}
