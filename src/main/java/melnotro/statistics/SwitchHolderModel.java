package melnotro.statistics;

import cz.pelvalin.fortuna.ro.R;

/**
 * Epoxy row for the tennis switch layout. Both label and checked state take part in equals, so
 * changing either one makes Epoxy see a changed row.
 */
public class SwitchHolderModel extends SwitchAdapter implements com.airbnb.epoxy.GeneratedModel<SwitchAdapter.SwitchHolder>, SwitchModelBuilder {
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
        if (!(obj instanceof SwitchHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SwitchHolderModel that = (SwitchHolderModel) obj;
        that.getClass();
        String str = this.label;
        if (str != null) {
            // The comparison is null-safe: a null label equals only another null label.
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
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = this.label;
        // This works out to super.hashCode() * 31^6 + label hash * 31 + (checked ? 1 : 0). With
        // equal labels, the checked and unchecked states differ by exactly 1.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (isChecked() ? 1 : 0);
    }

    @Override
    public SwitchHolderModel setChecked3(boolean checked) {
        Y0();
        // The checked state goes through the superclass setChecked2, while setLabel writes its
        // field directly. Both call Y0 first.
        super.setChecked2(checked);
        return this;
    }

    @Override
    public String toString() {
        return "SwitchHolderModel_{label=" + this.label + ", checked=" + isChecked() + "}" + super.toString();
    }

    @Override
    public void C(SwitchHolder holder, int i) {
        e1("The model was changed during the bind call.", i);
    }

    @Override
    public void v0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SwitchHolder holder, int i) {
        e1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SwitchHolderModel setLabel(String str) {
        Y0();
        this.label = str;
        return this;
    }

    public SwitchHolderModel(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener) {
        super(listener);
    }

    @Override
    public void d1(SwitchHolder switchHolder) {
        super.d1(switchHolder);
    }

    @Override
    public int L0() {
        return R.layout.adapter_matches_stats_tennis_switch;
    }

    @Override
    public SwitchHolder i1() {
        return new SwitchHolder();
    }

    @Override
    public SwitchHolderModel S0(long id) {
        super.S0(id);
        return this;
    }

    @Override
    public SwitchHolderModel setId(CharSequence charSequence) {
        super.T0(charSequence);
        return this;
    }
}
