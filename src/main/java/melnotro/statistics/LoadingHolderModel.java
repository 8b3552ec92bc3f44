/*
 * Defines a data-free Epoxy model that inflates the loading layout with the plain Holder from
 * StatsHolderModel. Because it adds no fields, two instances are equal, and hash alike, whenever
 * their parent state is equal. Epoxy still records and checks the hash around binding, so a change
 * to parent state after adding is reported.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LoadingHolderModel extends StatsHolderModel implements GeneratedModel<StatsHolderModel.Holder>, TextModelBuilder {
    @Override
    public void addTo(EpoxyController c) {
        super.addTo(c);
        addWithDebugValidation(c);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadingHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LoadingHolderModel loadingHolderModel = (LoadingHolderModel) obj;
        loadingHolderModel.getClass();
        // No fields of its own remain to compare once the parent agrees.
        return true;
    }

    @Override
    public void handlePostBind(StatsHolderModel.Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, StatsHolderModel.Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // The empty braces show that no fields of this type exist beyond the parent's.
        return "LoadingHolderModel_{}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_loading;
    }

    @Override
    public int hashCode() {
        // Four factors of 31 apply here, not five, so a parent hash of 1 yields 923521.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public StatsHolderModel.Holder createNewHolder(android.view.ViewParent parent) {
        return new StatsHolderModel.Holder();
    }

    @Override
    public LoadingHolderModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * The text is passed to id, so it becomes the model's ID.
     */
    @Override
    public LoadingHolderModel setText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StatsHolderModel.Holder holder) {
        super.unbind(holder);
    }
}
