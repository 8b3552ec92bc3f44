package melnotro.statistics;

import cz.pelvalin.fortuna.ro.R;

/**
 * Epoxy row for the empty placeholder layout. Its only own state is the item text, which Epoxy
 * compares through equals and hashCode.
 */
public class EmptyHolderModel extends EmptyTextAdapter implements com.airbnb.epoxy.GeneratedModel<EmptyTextAdapter.EmptyTextHolder>, EmptyBuilder {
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
        if (!(obj instanceof EmptyHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyHolderModel that = (EmptyHolderModel) obj;
        that.getClass();
        String str = this.item;
        if (str != null) {
            // String.equals is case-sensitive, and a null item equals only another null item.
            if (!str.equals(that.item)) {
                return false;
            }
        } else if (that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = this.item;
        // This equals super.hashCode() * 31^5 + text hash. A superclass hash of 1 with a null item
        // gives 28629151.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public void C(EmptyTextHolder holder, int i) {
        e1("The model was changed during the bind call.", i);
    }

    @Override
    public void v0(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EmptyTextHolder holder, int i) {
        e1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "EmptyHolderModel_{item=" + this.item + "}" + super.toString();
    }

    @Override
    public EmptyHolderModel setItem(String str) {
        Y0();
        // Y0 is called before the text is stored, the same order every setter in these models
        // keeps.
        this.item = str;
        return this;
    }

    @Override
    public int L0() {
        return R.layout.adapter_placeholder_empty;
    }

    @Override
    public EmptyTextHolder i1() {
        return new EmptyTextHolder();
    }

    @Override
    public EmptyHolderModel S0(long id) {
        super.S0(id);
        return this;
    }

    @Override
    public EmptyHolderModel setId(CharSequence charSequence) {
        super.T0(charSequence);
        return this;
    }

    @Override
    public void d1(EmptyTextHolder emptyTextHolder) {
        super.d1(emptyTextHolder);
    }
}
