/*
 * Epoxy model for a division header row, built on DivisionHeaderAdapter, with the division name
 * held as a plain String in the inherited item field. The name is set through setDivisionName
 * before the model is added. addTo then records the model's state, and the bind hooks verify it.
 * Equality and hashing add only that name to the parent's values.
 */
package melnotro.statistics;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.ro.R;

public class DivisionHolderModel extends DivisionHeaderAdapter implements com.airbnb.epoxy.GeneratedModel<DivisionHeaderAdapter.DivisionHeaderHolder>, DivisionBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_division;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the post-add hashCode that handlePreBind and handlePostBind check against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(DivisionHeaderAdapter.DivisionHeaderHolder divisionHeaderHolder, int position) {
        // Throws if the division name was changed while the header was binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DivisionHeaderAdapter.DivisionHeaderHolder divisionHeaderHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DivisionHeaderAdapter.DivisionHeaderHolder createNewHolder(ViewParent parent) {
        // Creates a fresh, empty holder.
        return new DivisionHeaderAdapter.DivisionHeaderHolder();
    }

    @Override
    public DivisionHolderModel setKey(CharSequence charSequence) {
        // Turns the text key into Epoxy's numeric id by hashing it. Two headers with the same key
        // are treated as the same row.
        super.id(charSequence);
        return this;
    }

    @Override
    public DivisionHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DivisionHolderModel setDivisionName(String divisionName) {
        // Guarding before the assignment means a rejected call leaves the old name in place.
        onMutation();
        // Writes the inherited field directly. No parent setter is involved.
        this.item = divisionName;
        return this;
    }

    @Override
    public void unbind(DivisionHeaderAdapter.DivisionHeaderHolder divisionHeaderHolder) {
        super.unbind(divisionHeaderHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DivisionHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DivisionHolderModel another = (DivisionHolderModel) obj;
        another.getClass();
        String str = this.item;
        String otherStr = another.item;
        // Null-safe string comparison: a null name equals only a null name, and otherwise
        // String.equals decides, so case matters.
        if (str != null) {
            if (!str.equals(otherStr)) {
                return false;
            }
        } else if (otherStr != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds the name's String hash to super.hashCode() * 31^5. For a parent hash of 1 and the
        // name "A" (hash 65), the result is 28629216.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.item != null ? this.item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DivisionHolderModel_{item=" + this.item + "}" + super.toString();
    }
}
