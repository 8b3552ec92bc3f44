/*
 * Turns a StreakStandingsRow into an Epoxy model that inflates the baseball overview form layout
 * and binds through the StandingsRowItem parent and its StandingsRowHolder. A caller constructs it
 * with the translations repository and flag, sets the row and an ID by chaining, and adds it to an
 * EpoxyController. The row then has to stay unchanged. Epoxy records the hash when the model is
 * added and compares it before and after binding, which is why the row takes part in both equals
 * and hashCode.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class BaseballOverviewFormHolderModel extends StandingsRowItem implements GeneratedModel<StandingsRowItem.StandingsRowHolder>, BaseballOverviewFormModelBuilder {
    /**
     * Epoxy records the model's hash only after the parent has added it; the pre- and post-bind
     * checks rely on that recorded value.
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
        if (!(obj instanceof BaseballOverviewFormHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BaseballOverviewFormHolderModel baseballOverviewFormHolderModel = (BaseballOverviewFormHolderModel) obj;
        baseballOverviewFormHolderModel.getClass();
        // Two models are equal when their parent state matches and their rows are both null or
        // equal by the row's equals.
        return getItem() == null ? baseballOverviewFormHolderModel.getItem() == null : getItem().equals(baseballOverviewFormHolderModel.getItem());
    }

    @Override
    public int hashCode() {
        // Only the parent hash and the row hash count. With a parent hash of 3 and a null row the
        // result is 3 × 28629151 = 85887453.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void handlePostBind(StandingsRowItem.StandingsRowHolder standingsRowHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, StandingsRowItem.StandingsRowHolder standingsRowHolder, int i) {
        // This raises an error when the hash differs from the value recorded in addTo, which
        // happens if setItem ran between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "BaseballOverviewFormHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    /**
     * The mutation check comes before updateItem, so a model already in a controller is rejected
     * before its row changes.
     */
    @Override // melnotro.statistics.BaseballOverviewFormModelBuilder
    public BaseballOverviewFormHolderModel setItem(StreakStandingsRow streakStandingsRow) {
        onMutation();
        super.updateItem(streakStandingsRow);
        return this;
    }

    public BaseballOverviewFormHolderModel(TranslationsRepository translationsRepository, boolean z) {
        super(translationsRepository, z);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_baseball_overview_form;
    }

    @Override
    public StandingsRowHolder createNewHolder() {
        return new StandingsRowHolder();
    }

    @Override
    public BaseballOverviewFormHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public BaseballOverviewFormHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StandingsRowHolder standingsRowHolder) {
        super.unbind(standingsRowHolder);
    }
}
