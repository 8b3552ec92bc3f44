/*
 * Epoxy model for one ladder row on StandingsAdapter2, holding a StandingsRow in entry and a
 * highlighted flag from the superclass. Both take part in equals, hashCode and toString, so
 * toggling only the highlight still makes Epoxy see a changed model. setItem and setChecked call
 * onMutation before writing, and the bind hooks check that the state still matches what addTo
 * recorded.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.ro.R;
import melnotro.standings.StandingsRow;

public class TennisLadderItemModel extends StandingsAdapter2 implements com.airbnb.epoxy.GeneratedModel<StandingsAdapter2.StandingsHolder>, StatsFormBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TennisLadderItemModel)) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        TennisLadderItemModel that = (TennisLadderItemModel) obj;
        // entry must match first, with two nulls counting as equal, and then the highlight flags
        // must match too.
        if ((entry == null ? that.entry == null : entry.equals(that.entry))) {
            if (isHighlighted() == that.isHighlighted()) {
                return true;
            }
            else return false;
        }
        else return false;
    }

    @Override
    public int hashCode() {
        // The super hash is multiplied by 923521 (31^4), then entry's hash is folded in with a
        // null entry as 0, then 1 or 0 for the highlight. Two models that differ only in highlight
        // hash exactly 1 apart.
        int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        result = (31 * result) + (entry != null ? entry.hashCode() : 0);
        result = (31 * result) + (isHighlighted() ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(StandingsAdapter2.StandingsHolder standingsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        return "TennisLadderItemHolderModel_{"
                + "item=" + entry
                + ", highlighted=" + isHighlighted()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StandingsAdapter2.StandingsHolder standingsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TennisLadderItemModel setChecked(boolean checked) {
        onMutation();
        // setChecked writes the superclass's highlighted flag; there is no separate checked field.
        super.setHighlighted(checked);
        return this;
    }

    @Override
    public TennisLadderItemModel setItem(StandingsRow item) {
        onMutation();
        // Unlike setChecked, the row is written straight into the entry field rather than through
        // a superclass setter.
        this.entry = item;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_matches_stats_tennis_tennis_item;
    }

    @Override
    public StandingsAdapter2.StandingsHolder createNewHolder(android.view.ViewParent parent) {
        return new StandingsAdapter2.StandingsHolder();
    }

    @Override
    public TennisLadderItemModel id(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public TennisLadderItemModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(StandingsAdapter2.StandingsHolder standingsHolder) {
        super.unbind(standingsHolder);
    }
}
