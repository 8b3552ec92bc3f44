/*
 * Models a tennis DuelMatches.DuelRatio for Epoxy, inflating the same mutual matches layout
 * resource as MutualMatchesHolderModel but binding through the StatsVersusBarChart parent and its
 * BarChartHolder. The ratio lives in the inherited item field, and the selected flag is stored
 * with the parent's setAnimate and read with getAnimate. Both values feed equals, hashCode and
 * toString. Epoxy uses them to detect a change made after the model was added to a controller.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import melnotro.tennis.DuelMatches;

public class TennisMutualMatchesHolderModel extends StatsVersusBarChart implements GeneratedModel<StatsVersusBarChart.BarChartHolder>, TennisMutualMatchesModelBuilder {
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
        if (!(obj instanceof TennisMutualMatchesHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TennisMutualMatchesHolderModel tennisMutualMatchesHolderModel = (TennisMutualMatchesHolderModel) obj;
        tennisMutualMatchesHolderModel.getClass();
        DuelMatches.DuelRatio duelRatio = this.item;
        // The flag is compared only when the ratios are both null or equal by DuelRatio.equals.
        if (duelRatio == null ? tennisMutualMatchesHolderModel.item == null : duelRatio.equals(tennisMutualMatchesHolderModel.item)) {
            return getAnimate() == tennisMutualMatchesHolderModel.getAnimate();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        DuelMatches.DuelRatio duelRatio = this.item;
        // The parent hash × 31⁶ plus the ratio hash, times 31, plus 1 when the flag is set. A
        // parent hash of 0, a ratio hash of 2 and the flag set give 2 × 31 + 1 = 63.
        return ((hashCode + (duelRatio != null ? duelRatio.hashCode() : 0)) * 31) + (getAnimate() ? 1 : 0);
    }

    @Override
    public void handlePostBind(StatsVersusBarChart.BarChartHolder barChartHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, StatsVersusBarChart.BarChartHolder barChartHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // The value labelled selected is the parent's animate flag.
        return "TennisMutualMatchesHolderModel_{item=" + this.item + ", selected=" + getAnimate() + "}" + super.toString();
    }

    @Override // melnotro.statistics.TennisMutualMatchesModelBuilder
    public TennisMutualMatchesHolderModel setItem(DuelMatches.DuelRatio duelRatio) {
        onMutation();
        this.item = duelRatio;
        return this;
    }

    /**
     * Changing the flag changes the hash, so onMutation is called first to let Epoxy refuse it
     * once the model is in a controller.
     */
    @Override // melnotro.statistics.TennisMutualMatchesModelBuilder
    public TennisMutualMatchesHolderModel setSelected(boolean z) {
        onMutation();
        super.setAnimate(z);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_mutual_matches;
    }

    @Override
    public BarChartHolder createNewHolder() {
        return new BarChartHolder();
    }

    @Override
    public TennisMutualMatchesHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TennisMutualMatchesHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(BarChartHolder barChartHolder) {
        super.unbind(barChartHolder);
    }
}
