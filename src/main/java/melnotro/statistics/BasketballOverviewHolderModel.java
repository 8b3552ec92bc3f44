/*
 * Epoxy model for a basketball standings row, built on SportStandingsItem. It passes the
 * over/under, form and abbreviation flags to the parent unchanged, and it takes its row through
 * setItem. addTo registers the model and records its state. The bind hooks confirm that the state
 * has not moved since then, using the hashCode that folds in the standing.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

public class BasketballOverviewHolderModel extends SportStandingsItem implements com.airbnb.epoxy.GeneratedModel<SportStandingsItem.SportStandingsHolder>, BasketballOverviewBuilder {

    public BasketballOverviewHolderModel(TranslationsRepository translationsRepository, boolean isOverUnder, boolean isForm, boolean isAbbreviation) {
        // The three flags are fixed for the model's lifetime and are handed to the parent. This
        // class takes no further part in them.
        super(translationsRepository, isOverUnder, isForm, isAbbreviation);
    }

    @Override
    public BasketballOverviewHolderModel setItem(ScoreStandingsRow item) {
        // The mutation check comes first, so the parent's setStanding never runs on a model that
        // Epoxy has already locked.
        onMutation();
        super.setStanding(item);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_basketball_overview;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Captures the model's hashCode after the parent's add, giving the bind-time checks their
        // baseline.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(SportStandingsItem.SportStandingsHolder sportStandingsHolder, int position) {
        // After binding, compares the current hashCode with the one captured in addTo. A
        // difference means the standing changed during bind, and Epoxy throws.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SportStandingsItem.SportStandingsHolder sportStandingsHolder, int position) {
        // Same check just before binding: it catches changes made after the model was added but
        // before its view was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SportStandingsItem.SportStandingsHolder createNewHolder() {
        return new SportStandingsItem.SportStandingsHolder();
    }

    @Override
    public BasketballOverviewHolderModel setKey(CharSequence charSequence) {
        // The key becomes the numeric id through Epoxy's text hashing, and Epoxy uses that id to
        // match old and new rows when diffing.
        super.id(charSequence);
        return this;
    }

    @Override
    public BasketballOverviewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(SportStandingsItem.SportStandingsHolder sportStandingsHolder) {
        super.unbind(sportStandingsHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BasketballOverviewHolderModel)) {
            return false;
        }
        // Returns false early when the parent's state differs. Only then is the standing compared,
        // with null matching only null.
        if (!super.equals(obj)) {
            return false;
        }
        BasketballOverviewHolderModel another = (BasketballOverviewHolderModel) obj;
        another.getClass();
        if (getStanding() != null) {
            if (!getStanding().equals(another.getStanding())) {
                return false;
            }
        } else if (another.getStanding() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Collapses to super.hashCode() * 28629151 plus the standing's hash, or plus 0 when the
        // standing is null. With a parent hash of 3 and a standing hash of 10, that gives
        // 85887463.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getStanding() != null ? getStanding().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BasketballOverviewHolderModel_{item=" + getStanding() + "}" + super.toString();
    }
}
