/*
 * Wraps a MatchInfo in an Epoxy model that inflates the statistics match layout and binds through
 * the TennisMatchItem parent and its TennisMatchHolder. The match is written straight into the
 * inherited item field. There is no constructor of its own, so the parent's no-argument
 * constructor is used. After the model is added to a controller, the match must stay the same,
 * because Epoxy compares the recorded hash before and after binding.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.ro.R;
import melnotro.duel.MatchInfo;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class StatisticsMatchHolderModel extends TennisMatchItem implements GeneratedModel<TennisMatchItem.TennisMatchHolder>, StatisticsMatchModelBuilder {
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
        if (!(obj instanceof StatisticsMatchHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StatisticsMatchHolderModel statisticsMatchHolderModel = (StatisticsMatchHolderModel) obj;
        statisticsMatchHolderModel.getClass();
        MatchInfo matchInfo = this.item;
        MatchInfo matchInfo2 = statisticsMatchHolderModel.item;
        // A null match matches only a null match; otherwise MatchInfo.equals decides.
        return matchInfo == null ? matchInfo2 == null : matchInfo.equals(matchInfo2);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        MatchInfo matchInfo = this.item;
        // The result is the parent hash × 28629151 plus the match hash; a parent hash of 2 and a
        // match hash of 7 give 57258309.
        return hashCode + (matchInfo != null ? matchInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StatisticsMatchHolderModel_{item=" + this.item + "}" + super.toString();
    }

    @Override
    public void handlePostBind(TennisMatchItem.TennisMatchHolder tennisMatchHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TennisMatchItem.TennisMatchHolder tennisMatchHolder, int i) {
        // This fails when the match changed between adding and binding, since the hash then
        // differs.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * onMutation guards the field write so Epoxy can refuse it on a model already in a controller.
     */
    @Override // melnotro.statistics.StatisticsMatchModelBuilder
    public StatisticsMatchHolderModel setItem(MatchInfo matchInfo) {
        onMutation();
        this.item = matchInfo;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_match;
    }

    @Override
    public TennisMatchHolder createNewHolder() {
        return new TennisMatchHolder();
    }

    @Override
    public StatisticsMatchHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public StatisticsMatchHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(TennisMatchHolder tennisMatchHolder) {
        super.unbind(tennisMatchHolder);
    }
}
