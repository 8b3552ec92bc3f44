/*
 * Builds an Epoxy chart model for a DuelRatio that inflates the mutual matches layout and binds
 * through the MatchChartAdapter parent and its MatchChartHolder. The ratio is written straight
 * into the inherited item field. Callers set the ratio, the selected flag and an ID by chaining,
 * then add the model to an EpoxyController. From then on, Epoxy checks before and after each bind
 * that the hash still matches the value recorded at add time.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import melnotro.duel.DuelRatio;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import android.view.ViewParent;

/**
 * Chart model for a duel ratio. The selected flag is stored through setAnimated, so equals,
 * hashCode and toString read getAnimated().
 */
public class MutualMatchesHolderModel extends MatchChartAdapter implements GeneratedModel<MatchChartAdapter.MatchChartHolder>, MutualMatchesModelBuilder {
    /**
     * After the parent adds the model, Epoxy records the hash that the bind checks compare
     * against.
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
        if (!(obj instanceof MutualMatchesHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MutualMatchesHolderModel mutualMatchesHolderModel = (MutualMatchesHolderModel) obj;
        mutualMatchesHolderModel.getClass();
        DuelRatio duelRatio = this.item;
        // The ratios must match first, both null or equal by DuelRatio.equals; only then does the
        // flag decide.
        if (duelRatio == null ? mutualMatchesHolderModel.item == null : duelRatio.equals(mutualMatchesHolderModel.item)) {
            return getAnimated() == mutualMatchesHolderModel.getAnimated();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This partial value is the parent hash times 31 six times; the ratio hash is added and
        // the sum is scaled once more before the flag.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        DuelRatio duelRatio = this.item;
        // With a parent hash of 0, a ratio hash of 5 and the flag set, the result is (0 + 5) × 31
        // + 1 = 156.
        return ((hashCode + (duelRatio != null ? duelRatio.hashCode() : 0)) * 31) + (getAnimated() ? 1 : 0);
    }

    @Override
    public void handlePostBind(MatchChartAdapter.MatchChartHolder matchChartHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, MatchChartAdapter.MatchChartHolder matchChartHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "MutualMatchesHolderModel_{item=" + this.item + ", selected=" + getAnimated() + "}" + super.toString();
    }

    /**
     * onMutation runs before the field is overwritten so Epoxy can refuse changes to a model
     * already added to a controller.
     */
    @Override // melnotro.statistics.MutualMatchesModelBuilder
    public MutualMatchesHolderModel setItem(DuelRatio duelRatio) {
        onMutation();
        this.item = duelRatio;
        return this;
    }

    /**
     * Changing the flag changes hashCode, so calling this after the model is added would also fail
     * the bind checks.
     */
    @Override // melnotro.statistics.MutualMatchesModelBuilder
    public MutualMatchesHolderModel setSelected(boolean z) {
        onMutation();
        super.setAnimated(z);
        return this;
    }

    /**
     * Only the translations repository is passed on; the ratio and flag are set later through the
     * builder methods.
     */
    public MutualMatchesHolderModel(TranslationsRepository translationsRepository) {
        super(translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_mutual_matches;
    }

    @Override
    public MatchChartHolder createNewHolder(ViewParent viewParent) {
        return new MatchChartHolder();
    }

    @Override
    public MutualMatchesHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public MutualMatchesHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(MatchChartHolder matchChartHolder) {
        super.unbind(matchChartHolder);
    }
}
