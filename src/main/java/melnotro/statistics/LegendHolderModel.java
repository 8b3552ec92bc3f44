/*
 * Row model over LegendAdapter that shows the legend for one RankFlag with the stats legend
 * layout, taking only a translations repository. The flag is written straight to the rankFlag
 * field by setRankFlag, after onMutation has checked that the model is not yet added. addTo
 * records the hash, and the pre- and post-bind hooks compare against it, so a rank flag changed
 * after adding throws at bind time. equals and hashCode both read rankFlag, which keeps Epoxy's
 * diffing and these checks in step.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

public class LegendHolderModel extends LegendAdapter implements com.airbnb.epoxy.GeneratedModel<LegendAdapter.LegendHolder>, LegendBuilder {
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
        if (!(obj instanceof LegendHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LegendHolderModel that = (LegendHolderModel) obj;
        that.getClass();
        // Null rank flags are equal only to null; otherwise RankFlag.equals decides.
        RankFlag rankFlag = this.rankFlag;
        if (rankFlag != null) {
            if (!rankFlag.equals(that.rankFlag)) {
                return false;
            }
        } else if (that.rankFlag != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The zero terms add nothing: with a super hash of 1 and a rank flag hash of 5 this gives
        // 28629151 + 5 = 28629156; large values wrap on overflow.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        RankFlag rankFlag = this.rankFlag;
        return hashCode + (rankFlag != null ? rankFlag.hashCode() : 0);
    }

    @Override
    public void handlePostBind(LegendHolder holder, int i) {
        // i is the adapter position and appears in the error if the hash changed during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, LegendHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // The rank flag is printed under the label item.
        return "LegendHolderModel_{item=" + this.rankFlag + "}" + super.toString();
    }

    @Override
    public LegendHolderModel setRankFlag(RankFlag rankFlag) {
        // Must precede the assignment, so an already-added model fails loudly instead of holding a
        // flag its recorded hash does not match.
        onMutation();
        this.rankFlag = rankFlag;
        return this;
    }

    public LegendHolderModel(TranslationsRepository translationsRepository) {
        super(translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_legend;
    }

    @Override
    public LegendHolder createNewHolder(android.view.ViewParent parent) {
        return new LegendHolder();
    }

    @Override
    public LegendHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LegendHolderModel setId(CharSequence charSequence) {
        // The text is hashed by Epoxy into the numeric model id.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(LegendHolder legendHolder) {
        super.unbind(legendHolder);
    }
}
