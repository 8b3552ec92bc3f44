/*
 * Wraps EmptyTextAdapter as an Epoxy row model whose own state is the item string, set through the
 * chainable EmptyBuilder setters. A controller adds it with addTo, which records the model's
 * hashCode. From then on, setters that call onMutation are refused, and the pre- and post-bind
 * hooks compare the hash again, so a change made after adding throws instead of showing stale
 * content. That is why equals and hashCode have to cover every field the row displays.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.ro.R;

public class EmptyHolderModel extends EmptyTextAdapter implements com.airbnb.epoxy.GeneratedModel<EmptyTextAdapter.EmptyTextHolder>, EmptyBuilder {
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
        if (!(obj instanceof EmptyHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyHolderModel that = (EmptyHolderModel) obj;
        that.getClass();
        // Null items count as equal only to each other; otherwise String.equals decides.
        String str = this.item;
        if (str != null) {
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
        // The four zero terms add nothing, so this is super.hashCode() times 31^5; with a super
        // hash of 1 and a null item the result is 28629151, and larger values wrap on int
        // overflow.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = this.item;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public void handlePostBind(EmptyTextHolder holder, int i) {
        // Throws if the hash no longer matches the one recorded at addTo; i is the adapter
        // position and is used in the error.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EmptyTextHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "EmptyHolderModel_{item=" + this.item + "}" + super.toString();
    }

    @Override
    public EmptyHolderModel setItem(String str) {
        // Must run before the write, so a model already added to a controller rejects the change
        // rather than silently altering a bound row.
        onMutation();
        this.item = str;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_placeholder_empty;
    }

    @Override
    public EmptyTextHolder createNewHolder(android.view.ViewParent parent) {
        return new EmptyTextHolder();
    }

    @Override
    public EmptyHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptyHolderModel setId(CharSequence charSequence) {
        // Epoxy hashes the text into the model's numeric id, so equal strings give equal ids.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(EmptyTextHolder emptyTextHolder) {
        super.unbind(emptyTextHolder);
    }
}
