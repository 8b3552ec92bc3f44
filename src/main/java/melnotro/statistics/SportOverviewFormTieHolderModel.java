/*
 * Row model over StandingsTableAdapter that shows one StreakStandingsRow with the hockey overview
 * form-tie layout. The translations repository and the flag are passed unchanged to the
 * superclass. setItem hands the row to setItem9, and equality and hashing read getItem() together
 * with the superclass state. After addTo has recorded the hash, onMutation blocks further setters,
 * and both bind hooks throw if the hash has changed. A stable hash from the first add until
 * binding ends is therefore required.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;

public class SportOverviewFormTieHolderModel extends StandingsTableAdapter implements com.airbnb.epoxy.GeneratedModel<StandingsTableAdapter.StandingsHolder>, SportOverviewFormTieBuilder {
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
        if (!(obj instanceof SportOverviewFormTieHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SportOverviewFormTieHolderModel that = (SportOverviewFormTieHolderModel) obj;
        that.getClass();
        // A null item matches only a null item; otherwise the row's equals decides.
        return getItem() != null ? getItem().equals(that.getItem()) : that.getItem() == null;
    }

    @Override
    public int hashCode() {
        // Four zero terms contribute nothing; a super hash of 3 with a null item gives 3 ×
        // 28629151 = 85887453, and larger products wrap on int overflow.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void handlePostBind(StandingsHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StandingsHolder holder, int i) {
        // Throws if the model changed after being added but before this bind; i is the position
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "SportOverviewFormTieHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    @Override
    public SportOverviewFormTieHolderModel setItem(StreakStandingsRow model) {
        // Runs before setItem9, so a model already in a controller rejects the new row.
        onMutation();
        super.setItem9(model);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_hockey_overview_form_tie;
    }

    public SportOverviewFormTieHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public StandingsHolder createNewHolder(android.view.ViewParent parent) {
        return new StandingsHolder();
    }

    @Override
    public SportOverviewFormTieHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SportOverviewFormTieHolderModel setId(CharSequence charSequence) {
        // Epoxy derives the numeric id by hashing this text.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StandingsHolder standingsHolder) {
        super.unbind(standingsHolder);
    }
}
