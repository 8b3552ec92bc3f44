/*
 * Holds an AverageScoreRow in an Epoxy model that inflates the basketball goals layout and binds
 * through the StatsStandingsRow parent and its StandingsRowHolder. The row is stored by the
 * parent's updateItem and read back through getItem. Equality and hashing use the parent state and
 * the row. Epoxy therefore detects, around each bind, any change to the row made after the model
 * was added to a controller.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import melnotro.averagescore.AverageScoreRow;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SportScoreHolderModel extends StatsStandingsRow implements GeneratedModel<StatsStandingsRow.StandingsRowHolder>, SportScoreModelBuilder {
    /**
     * The parent adds the model before Epoxy records the hash used by the bind checks.
     */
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
        if (!(obj instanceof SportScoreHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SportScoreHolderModel sportScoreHolderModel = (SportScoreHolderModel) obj;
        sportScoreHolderModel.getClass();
        // Rows match when both are null or when AverageScoreRow.equals says so.
        return getItem() == null ? sportScoreHolderModel.getItem() == null : getItem().equals(sportScoreHolderModel.getItem());
    }

    @Override
    public int hashCode() {
        // The parent hash is scaled by 28629151 and the row hash is added. With a parent hash of 1
        // and a null row the result is 28629151.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void handlePostBind(StatsStandingsRow.StandingsRowHolder standingsRowHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, StatsStandingsRow.StandingsRowHolder standingsRowHolder, int i) {
        // This reports an error if setItem ran after addTo, because the hash no longer matches the
        // recorded one.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "SportScoreHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    /**
     * onMutation comes before updateItem so Epoxy can reject changing a model that is already in a
     * controller.
     */
    @Override // melnotro.statistics.SportScoreModelBuilder
    public SportScoreHolderModel setItem(AverageScoreRow averageScoreRow) {
        onMutation();
        super.updateItem(averageScoreRow);
        return this;
    }

    public SportScoreHolderModel(TranslationsRepository translationsRepository, boolean z) {
        super(translationsRepository, z);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_basketball_goals;
    }

    @Override
    public StandingsRowHolder createNewHolder() {
        return new StandingsRowHolder();
    }

    @Override
    public SportScoreHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public SportScoreHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StandingsRowHolder standingsRowHolder) {
        super.unbind(standingsRowHolder);
    }
}
