/*
 * Row model over TableStandingsAdapter that shows one ScoreStandingsRow with the hockey overview
 * overtime layout. The translations repository and the flag go straight to the superclass
 * constructor. setItem stores the row with setRow after onMutation, and getRow() feeds equals,
 * hashCode and toString. addTo records the hash. handlePreBind then checks it before the view is
 * bound, and handlePostBind checks it afterwards, so a row swapped at either point throws instead
 * of being drawn. The order of these methods in the class does not matter.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

public class SportOverviewOvertimeHolderModel extends TableStandingsAdapter implements com.airbnb.epoxy.GeneratedModel<TableStandingsAdapter.TableStandingsHolder>, SportOverviewOvertimeBuilder {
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
        if (!(obj instanceof SportOverviewOvertimeHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SportOverviewOvertimeHolderModel that = (SportOverviewOvertimeHolderModel) obj;
        that.getClass();
        // A null row equals only a null row; otherwise ScoreStandingsRow.equals decides.
        return getRow() != null ? getRow().equals(that.getRow()) : that.getRow() == null;
    }

    @Override
    public int hashCode() {
        // The zero terms add nothing: with a super hash of 1 and a row hash of 10 the result is
        // 28629151 + 10 = 28629161; overflow wraps.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getRow() != null ? getRow().hashCode() : 0);
    }

    @Override
    public void handlePostBind(TableStandingsHolder holder, int i) {
        // Runs after binding; i is the adapter position used in the error message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        return "SportOverviewOvertimeHolderModel_{item=" + getRow() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TableStandingsHolder holder, int i) {
        // Runs before binding to catch changes made since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SportOverviewOvertimeHolderModel setItem(ScoreStandingsRow scoreStandingsRow) {
        // Placed before setRow, so a model that is already added throws before the row changes.
        onMutation();
        super.setRow(scoreStandingsRow);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_hockey_overview_overtime;
    }

    public SportOverviewOvertimeHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public TableStandingsHolder createNewHolder(android.view.ViewParent parent) {
        return new TableStandingsHolder();
    }

    @Override
    public SportOverviewOvertimeHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SportOverviewOvertimeHolderModel setId(CharSequence charSequence) {
        // The text is hashed by Epoxy into the long id.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(TableStandingsHolder tableStandingsHolder) {
        super.unbind(tableStandingsHolder);
    }
}
