/*
 * Row model over StatsHeaderAdapter2 that shows a tennis ladder header for one Gender with the
 * tennis header layout; its constructor needs only a translations repository. setGender writes the
 * gender field directly after onMutation confirms the model is not yet in a controller. addTo
 * records the hash at that moment. handlePreBind checks it before binding and handlePostBind
 * after, so a gender changed in between throws. equals and hashCode both use gender beside the
 * superclass state, and any new field shown in the header has to be added to both for those checks
 * and Epoxy's diffing to see it.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

public class TennisLadderHeaderHolderModel extends StatsHeaderAdapter2 implements com.airbnb.epoxy.GeneratedModel<StatsHeaderAdapter2.StatsHeaderHolder>, TennisLadderHeaderBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The superclass adds the model first; only then is its hash stored for validation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TennisLadderHeaderHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TennisLadderHeaderHolderModel that = (TennisLadderHeaderHolderModel) obj;
        that.getClass();
        // A null gender is equal only to another null gender; otherwise Gender.equals decides.
        Gender gender = this.gender;
        if (gender != null) {
            if (!gender.equals(that.gender)) {
                return false;
            }
        } else if (that.gender != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms add nothing, so this is super.hashCode() × 31^5; a super hash of 1
        // gives 28629151 before the gender hash is added.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        Gender gender = this.gender;
        // With a gender hash of 4 the result is 28629155; values past the int range wrap.
        return hashCode + (gender != null ? gender.hashCode() : 0);
    }

    @Override
    public TennisLadderHeaderHolderModel setGender(Gender gender) {
        // Runs before the assignment so an added model throws rather than showing a header its
        // recorded hash does not match.
        onMutation();
        this.gender = gender;
        return this;
    }

    @Override
    public void handlePostBind(StatsHeaderHolder holder, int i) {
        // Compares the current hash with the recorded one after binding; i is the position in the
        // error.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StatsHeaderHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "TennisLadderHeaderHolderModel_{gender=" + this.gender + "}" + super.toString();
    }

    public TennisLadderHeaderHolderModel(TranslationsRepository translationsRepository) {
        super(translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_matches_stats_tennis_tennis_header;
    }

    @Override
    public StatsHeaderHolder createNewHolder(android.view.ViewParent parent) {
        return new StatsHeaderHolder();
    }

    @Override
    public TennisLadderHeaderHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TennisLadderHeaderHolderModel setId(CharSequence charSequence) {
        // Epoxy turns the text into the numeric id by hashing it.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StatsHeaderHolder statsHeaderHolder) {
        super.unbind(statsHeaderHolder);
    }
}
