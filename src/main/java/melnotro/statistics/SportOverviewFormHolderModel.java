/*
 * Epoxy model for one form row, built on StandingsRowItem2. It takes abbreviation and dark flags
 * at construction and a StreakStandingsRow through setItem. It uses the same layout resource as
 * SportOverviewFormOvertimeHolderModel. addTo records the model's state, the bind hooks verify it,
 * and equality and hashing add only the row.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;

public class SportOverviewFormHolderModel extends StandingsRowItem2 implements com.airbnb.epoxy.GeneratedModel<StandingsRowItem2.StandingsRowHolder>, SportOverviewFormBuilder {

    public SportOverviewFormHolderModel(TranslationsRepository translationsRepository, boolean isAbbreviation, boolean dark) {
        // Both flags go to the parent, and neither takes part in this class's equality.
        super(translationsRepository, isAbbreviation, dark);
    }

    @Override
    public SportOverviewFormHolderModel setItem(StreakStandingsRow item) {
        // The guard precedes the parent's setStandingsRow, so a model that Epoxy has already
        // locked is never partly updated.
        onMutation();
        super.setStandingsRow(item);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The layout resource named here is shared with SportOverviewFormOvertimeHolderModel.
        return R.layout.adapter_stats_hockey_overview_form_overtime;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Captures the hashCode, which includes the streak row, right after adding.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(StandingsRowItem2.StandingsRowHolder standingsRowHolder, int position) {
        // Throws if setItem was called while this row was binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StandingsRowItem2.StandingsRowHolder standingsRowHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StandingsRowItem2.StandingsRowHolder createNewHolder() {
        return new StandingsRowItem2.StandingsRowHolder();
    }

    @Override
    public SportOverviewFormHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SportOverviewFormHolderModel setKey(CharSequence charSequence) {
        // The key text is hashed into the numeric id. Duplicate keys make Epoxy see the rows as
        // the same item.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StandingsRowItem2.StandingsRowHolder standingsRowHolder) {
        super.unbind(standingsRowHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SportOverviewFormHolderModel)) {
            return false;
        }
        // Parent state must match before the streak rows are compared. Two null rows are equal.
        if (!super.equals(obj)) {
            return false;
        }
        SportOverviewFormHolderModel another = (SportOverviewFormHolderModel) obj;
        another.getClass();
        if (getStandingsRow() != null) {
            if (!getStandingsRow().equals(another.getStandingsRow())) {
                return false;
            }
        } else if (another.getStandingsRow() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // super.hashCode() * 31^5 plus the row hash. For example, with a parent hash of 1 and a
        // row hash of 7, the result is 28629158.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getStandingsRow() != null ? getStandingsRow().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SportOverviewFormHolderModel_{item=" + getStandingsRow() + "}" + super.toString();
    }
}
