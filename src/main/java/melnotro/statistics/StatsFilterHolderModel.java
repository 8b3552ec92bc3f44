/*
 * Epoxy model for a radio filter row, built on TableFilterItem. It holds a StatisticsTableState in
 * the inherited item field. The click callback, translations repository and filter value are fixed
 * in the constructor, and only the state changes afterwards through setFilter. addTo records the
 * model's hashCode, and the bind hooks compare against it. Equality here adds only the filter
 * state.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.statistics.StatisticsTableState;

public class StatsFilterHolderModel extends TableFilterItem implements com.airbnb.epoxy.GeneratedModel<TableFilterItem.TableFilterHolder>, StatsFilterBuilder {
    public StatsFilterHolderModel(kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onFilterClick, TranslationsRepository translationsRepository, String filterValue) {
        // The callback receives a String and an Integer and returns Unit. It, the repository and
        // filterValue are stored by the parent. This class's equals and hashCode leave them out,
        // so they count only if the parent compares them.
        super(onFilterClick, translationsRepository, filterValue);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_radio_filter;
    }

    @Override
    public StatsFilterHolderModel setFilter(StatisticsTableState statisticsTableState) {
        // Locks out changes to an added model before the state field is touched.
        onMutation();
        this.item = statisticsTableState;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Captures the hashCode with the current filter state, for the bind-time comparisons.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(TableFilterItem.TableFilterHolder tableFilterHolder, int position) {
        // Throws if setFilter ran while this row was binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TableFilterItem.TableFilterHolder tableFilterHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TableFilterItem.TableFilterHolder createNewHolder() {
        return new TableFilterItem.TableFilterHolder();
    }

    @Override
    public StatsFilterHolderModel setKey(CharSequence charSequence) {
        // Hashes the key into the numeric id that Epoxy uses to keep this filter row's identity
        // between builds.
        super.id(charSequence);
        return this;
    }

    @Override
    public StatsFilterHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TableFilterItem.TableFilterHolder tableFilterHolder) {
        super.unbind(tableFilterHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StatsFilterHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StatsFilterHolderModel another = (StatsFilterHolderModel) obj;
        another.getClass();
        StatisticsTableState statisticsTableState = this.item;
        StatisticsTableState otherStatisticsTableState = another.item;
        // Null-safe: a null state matches only null, and otherwise the state type's equals
        // decides.
        if (statisticsTableState != null) {
            if (!statisticsTableState.equals(otherStatisticsTableState)) {
                return false;
            }
        } else if (otherStatisticsTableState != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The parent hash times 31^5 plus the state's hash. For parent 2 and a null state, that
        // gives 57258302.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.item != null ? this.item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StatsFilterHolderModel_{item=" + this.item + "}" + super.toString();
    }
}
