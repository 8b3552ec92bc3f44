/*
 * Epoxy model for a goals ring, built on OverUnderGoalsItem. It carries two values: a DorbeZoIndex
 * held in the inherited item field and an animate flag held by the parent. Both setters guard with
 * onMutation before writing. addTo records the model's state, and the bind hooks check it. Because
 * equals and hashCode include both values, changing either one after adding is detected.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.statistics.DorbeZoIndex;

public class GoalsRingHolderModel extends OverUnderGoalsItem implements com.airbnb.epoxy.GeneratedModel<OverUnderGoalsItem.OverUnderGoalsHolder>, StatsFlagModelBuilder {
    public GoalsRingHolderModel(TranslationsRepository translationsRepository) {
        // Only the translations repository is passed to the parent.
        super(translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_common_goals_ring;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Stores the model's hashCode after adding. That hash covers both the DorbeZoIndex and the
        // animate flag, so a later change to either is caught.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(OverUnderGoalsItem.OverUnderGoalsHolder overUnderGoalsHolder, int position) {
        // Throws if either value was changed by a setter during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, OverUnderGoalsItem.OverUnderGoalsHolder overUnderGoalsHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OverUnderGoalsItem.OverUnderGoalsHolder createNewHolder() {
        return new OverUnderGoalsItem.OverUnderGoalsHolder();
    }

    @Override
    public GoalsRingHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoalsRingHolderModel setKey(CharSequence charSequence) {
        // The key is hashed into the numeric id that Epoxy uses to pair this model with its
        // earlier version when diffing.
        super.id(charSequence);
        return this;
    }

    @Override
    public GoalsRingHolderModel setOptions(DorbeZoIndex dorbeZoIndex) {
        // The guard comes before the write, so a locked model keeps its previous DorbeZoIndex.
        onMutation();
        this.item = dorbeZoIndex;
        return this;
    }

    @Override
    public GoalsRingHolderModel setEnabled(boolean enabled) {
        onMutation();
        // Stored through the parent's setter, and read back below through getAnimateEnabled for
        // equality, hashing and toString.
        super.setAnimateEnabled(enabled);
        return this;
    }

    @Override
    public void unbind(OverUnderGoalsItem.OverUnderGoalsHolder overUnderGoalsHolder) {
        super.unbind(overUnderGoalsHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GoalsRingHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GoalsRingHolderModel another = (GoalsRingHolderModel) obj;
        another.getClass();
        DorbeZoIndex dorbeZoIndex = this.item;
        if (dorbeZoIndex != null) {
            if (!dorbeZoIndex.equals(another.item)) {
                return false;
            }
        } else if (another.item != null) {
            return false;
        }
        // Reached only when the parent state and item both match, so the flag is the final
        // tie-breaker. The same item with a different flag is a different model.
        return getAnimateEnabled() == another.getAnimateEnabled();
    }

    @Override
    public int hashCode() {
        int hashCode = (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
        DorbeZoIndex dorbeZoIndex = this.item;
        // Expands to super.hashCode() * 31^6 + itemHash * 31 + flag. For a parent hash of 1, a
        // null item and the flag set, that gives 887503682. Values beyond int range wrap.
        return (((hashCode * 31) + (dorbeZoIndex != null ? dorbeZoIndex.hashCode() : 0)) * 31) + (getAnimateEnabled() ? 1 : 0);
    }

    @Override
    public String toString() {
        // The animate flag is printed under the label "selected".
        return "GoalsRingHolderModel_{item=" + this.item + ", selected=" + getAnimateEnabled() + "}" + super.toString();
    }
}
