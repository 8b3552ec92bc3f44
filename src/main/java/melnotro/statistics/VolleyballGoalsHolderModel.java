/*
 * Epoxy model for a volleyball goals row, built on StatisticsGoalsAdapter with an abbreviation
 * flag. setItem passes the OverUnderRow to the parent's updateItem, and getItem reads it back.
 * addTo records the model's hashCode so that both bind hooks can detect a row changed after
 * adding. Equality and hashing add only that row.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import melnotro.overunder.OverUnderRow;

public class VolleyballGoalsHolderModel extends StatisticsGoalsAdapter implements com.airbnb.epoxy.GeneratedModel<StatisticsGoalsAdapter.StatisticsGoalsHolder>, VolleyballGoalsBuilder {
    public VolleyballGoalsHolderModel(boolean isAbbreviation, TranslationsRepository translationsRepository) {
        // The argument order here is flag first, then repository, which differs from the other
        // models in this package. The parent receives both as given.
        super(isAbbreviation, translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_volleyball_goals;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Captures the post-add hashCode that the bind hooks check.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(StatisticsGoalsAdapter.StatisticsGoalsHolder statisticsGoalsHolder, int position) {
        // Throws if the over/under row was replaced during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StatisticsGoalsAdapter.StatisticsGoalsHolder statisticsGoalsHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StatisticsGoalsAdapter.StatisticsGoalsHolder createNewHolder(android.view.ViewParent parent) {
        return new StatisticsGoalsAdapter.StatisticsGoalsHolder();
    }

    @Override
    public VolleyballGoalsHolderModel setKey(CharSequence charSequence) {
        // Epoxy hashes the text key into the model's numeric id.
        super.id(charSequence);
        return this;
    }

    @Override
    public VolleyballGoalsHolderModel setItem(OverUnderRow overUnderRow) {
        // Placed before updateItem so that a rejected call leaves the parent's row untouched.
        onMutation();
        super.updateItem(overUnderRow);
        return this;
    }

    @Override
    public VolleyballGoalsHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(StatisticsGoalsAdapter.StatisticsGoalsHolder statisticsGoalsHolder) {
        super.unbind(statisticsGoalsHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VolleyballGoalsHolderModel)) {
            return false;
        }
        // Parent state is compared first. The row then decides, and a null row matches only a null
        // row.
        if (!super.equals(obj)) {
            return false;
        }
        VolleyballGoalsHolderModel another = (VolleyballGoalsHolderModel) obj;
        another.getClass();
        if (getItem() != null) {
            if (!getItem().equals(another.getItem())) {
                return false;
            }
        } else if (another.getItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equivalent to super.hashCode() * 31^5 + row hash. With a parent hash of 1 and a row hash
        // of 9, the result is 28629160.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VolleyballGoalsHolderModel_{item=" + getItem() + "}" + super.toString();
    }
}
