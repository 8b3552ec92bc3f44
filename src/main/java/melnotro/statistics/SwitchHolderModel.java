/*
 * Row model over SwitchAdapter that shows a labelled switch with the tennis switch layout, built
 * with a Kotlin callback that receives a Boolean and is passed unchanged to the superclass. Its
 * state is the label field and the checked flag, which setChecked3 stores through setChecked2.
 * equals and hashCode cover label and isChecked() but not the listener, so swapping only the
 * callback does not count as a change. After addTo records the hash, setters are refused and the
 * bind hooks throw if either field has changed.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.ro.R;

public class SwitchHolderModel extends SwitchAdapter implements com.airbnb.epoxy.GeneratedModel<SwitchAdapter.SwitchHolder>, SwitchModelBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The superclass adds the model, then the debug step records the hash compared by the bind
        // hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SwitchHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SwitchHolderModel that = (SwitchHolderModel) obj;
        that.getClass();
        // Labels must both be null or be equal strings; only then is the checked state compared.
        String str = this.label;
        if (str != null) {
            if (!str.equals(that.label)) {
                return false;
            }
        } else if (that.label != null) {
            return false;
        }
        return isChecked() == that.isChecked();
    }

    @Override
    public int hashCode() {
        // The zero terms add nothing; the label hash is added, then the total is multiplied by 31
        // and 1 is added when checked.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = this.label;
        // Example: super hash 1, null label, checked true gives 28629151 × 31 + 1 = 887503682.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (isChecked() ? 1 : 0);
    }

    @Override
    public SwitchHolderModel setChecked3(boolean checked) {
        // Comes before setChecked2, so toggling a model that is already added throws instead of
        // slipping past the recorded hash.
        onMutation();
        super.setChecked2(checked);
        return this;
    }

    @Override
    public String toString() {
        return "SwitchHolderModel_{label=" + this.label + ", checked=" + isChecked() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(SwitchHolder holder, int i) {
        // i is the position reported if the hash changed during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SwitchHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SwitchHolderModel setLabel(String str) {
        // Guards the label write in the same way, failing once the model is in a controller.
        onMutation();
        this.label = str;
        return this;
    }

    public SwitchHolderModel(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener) {
        super(listener);
    }

    @Override
    public void unbind(SwitchHolder switchHolder) {
        super.unbind(switchHolder);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_matches_stats_tennis_switch;
    }

    @Override
    public SwitchHolder createNewHolder(android.view.ViewParent parent) {
        return new SwitchHolder();
    }

    @Override
    public SwitchHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SwitchHolderModel setId(CharSequence charSequence) {
        // Epoxy hashes the text into the numeric model id.
        super.id(charSequence);
        return this;
    }
}
