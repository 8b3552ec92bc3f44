/*
 * Epoxy model for one standings row in the baseball tie layout, adding only list wiring on top of
 * RankTableItem. setItem and setKey configure it before it is added, and addTo registers it with a
 * controller and captures its state for debug validation. The pre- and post-bind hooks then check
 * that state again. Epoxy's diffing and these checks rely on equals and hashCode, and both fold in
 * the standings row held by the parent.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

public class BaseballOverviewTieHolderModel extends RankTableItem implements com.airbnb.epoxy.GeneratedModel<RankTableItem.RankTableHolder>, OverviewItemModelBuilder {
    public BaseballOverviewTieHolderModel(TranslationsRepository translationsRepository, boolean isAbbreviation) {
        super(translationsRepository, isAbbreviation);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_baseball_overview_tie;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the parent has added the model, and records the model's hashCode at that
        // moment so the bind hooks below have something to compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(RankTableItem.RankTableHolder rankTableHolder, int position) {
        // If a setter changes the row while the view is binding, hashCode no longer matches the
        // value recorded in addTo, and Epoxy throws with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, RankTableItem.RankTableHolder rankTableHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RankTableItem.RankTableHolder createNewHolder() {
        return new RankTableItem.RankTableHolder();
    }

    @Override
    public BaseballOverviewTieHolderModel setKey(CharSequence charSequence) {
        // Epoxy hashes the text into the numeric id. Two models given the same key get the same id
        // and are diffed as the same list item.
        super.id(charSequence);
        return this;
    }

    @Override
    public BaseballOverviewTieHolderModel setItem(ScoreStandingsRow item) {
        // onMutation runs before the row is written, so a model that is already added is rejected
        // before its state changes.
        onMutation();
        super.updateItem(item);
        return this;
    }

    @Override
    public BaseballOverviewTieHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(RankTableItem.RankTableHolder rankTableHolder) {
        super.unbind(rankTableHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseballOverviewTieHolderModel)) {
            return false;
        }
        // The parent's comparison runs first. This class adds only the row, compared null-safely,
        // so two models whose rows are both null count as equal.
        if (!super.equals(obj)) {
            return false;
        }
        BaseballOverviewTieHolderModel another = (BaseballOverviewTieHolderModel) obj;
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
        // The zero terms add nothing, so the result is super.hashCode() times 31^5 plus the row
        // hash. For example, 2 and 5 give 57258307. Larger values wrap silently in int arithmetic.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BaseballOverviewTieHolderModel_{item=" + getItem() + "}" + super.toString();
    }
}
