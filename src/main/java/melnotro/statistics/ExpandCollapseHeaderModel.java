/*
 * Epoxy model for a statistics header row that expands and collapses, built on
 * StatsExpandableHeader. It supplies the view layout and holder, passes the expand and favorite
 * callbacks and the flags to the superclass, and adds item to equals, hashCode and toString so
 * Epoxy can tell when the row changed. setItem calls onMutation before writing. The pre-bind and
 * post-bind hooks check the model's state against what was recorded when it was added, so item
 * must be set before addTo.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.StatsType;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.statistics.ExpandableHeader;

/**
 * Model for row with expandable header.
 */
public class ExpandCollapseHeaderModel extends StatsExpandableHeader implements com.airbnb.epoxy.GeneratedModel<StatsExpandableHeader.HeaderHolder>, StatsBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        // super.addTo runs first. addWithDebugValidation then adds the model and, when validation
        // is on, records its state for the later bind checks.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExpandCollapseHeaderModel)) {
            return false;
        }
        if (super.equals(o)) {
            ExpandCollapseHeaderModel that = (ExpandCollapseHeaderModel) o;
            // A null item equals only another null item.
            return item != null ? item.equals(that.item) : that.item == null;
        }
        else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "ExpandCollapseHeaderHolderModel_{"
                + "item=" + item
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        // The four zero terms only multiply the super hash by 31^4 = 923521; a super hash of 1
        // becomes 923521 before item is folded in.
        int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        result = (31 * result) + (item != null ? item.hashCode() : 0);

        return result;
    }

    @Override
    public void handlePostBind(StatsExpandableHeader.HeaderHolder holder, int i) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StatsExpandableHeader.HeaderHolder holder, int i) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ExpandCollapseHeaderModel setItem(ExpandableHeader item) {
        // onMutation runs before the write so Epoxy can reject a change to a model that has
        // already been added.
        this.onMutation();
        this.item = item;
        return this;
    }

    public ExpandCollapseHeaderModel(kotlin.jvm.functions.Function3<? super ExpandableHeader, ? super Boolean, ? super StatsType, kotlin.Unit> onExpandClick,
                                     TranslationsRepository repository, kotlin.jvm.functions.Function3<? super ExpandableHeader, ? super Boolean, ? super StatsType, kotlin.Unit> onFavoriteClick,
                                     boolean hasChildItems, StatsType type, boolean expanded,
                                     boolean isFavorite) {
        super(onExpandClick, repository, onFavoriteClick, hasChildItems, type, expanded, isFavorite);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_expandable_header_favorite;
    }

    @Override
    public StatsExpandableHeader.HeaderHolder createNewHolder(android.view.ViewParent parent) {
        // The parent argument is not used; each call makes a new holder that is not yet bound.
        return new StatsExpandableHeader.HeaderHolder();
    }

    @Override
    public ExpandCollapseHeaderModel id(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public ExpandCollapseHeaderModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(StatsExpandableHeader.HeaderHolder headerHolder) {
        super.unbind(headerHolder);
    }
}
