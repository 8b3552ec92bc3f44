/*
 * Bundles a filter sheet's title, clear-filters label, filter entries and apply button into an
 * immutable value compared field by field. All four fields are required to be non-null, so equals
 * and hashCode need no null branches.
 */
package app.evlafen.viewstate;

import fortuna.core.compose.ui.ods.ButtonState;
import fortuna.feature.evlaFen.presentation.FilterType;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

public final class FilterViewState {
    public final String title;
    public final String clearFiltersTitle;
    public final ImmutableList<FilterType> items;
    public final ButtonState apply;

    /**
     * Every argument is null-checked before any assignment, so a null throws here and no
     * half-built instance is returned. items is kept by reference after an unchecked cast from the
     * wildcard type.
     */
    public FilterViewState(String title, String clearFiltersTitle, ImmutableList<? extends FilterType> items, ButtonState apply) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(clearFiltersTitle, "clearFiltersTitle");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(apply, "apply");
        this.title = title;
        this.clearFiltersTitle = clearFiltersTitle;
        this.items = (ImmutableList<FilterType>) items;
        this.apply = apply;
    }

    public final ButtonState getApply() {
        return apply;
    }

    public final String getClearFiltersTitle() {
        return clearFiltersTitle;
    }

    public final ImmutableList<FilterType> getItems() {
        return items;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterViewState)) {
            return false;
        }
        FilterViewState other = (FilterViewState) o;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clearFiltersTitle, other.clearFiltersTitle)) {
            return false;
        }
        // items is compared with its own equals. Two lists with the same entries in the same order
        // therefore match even when they are different objects.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return Intrinsics.areEqual(this.apply, other.apply);
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in declaration order. With both titles
        // empty (hash 0), the result reduces to items.hashCode()*31 + apply.hashCode().
        int result = this.title.hashCode();
        result = 31 * result + this.clearFiltersTitle.hashCode();
        result = 31 * result + this.items.hashCode();
        result = 31 * result + this.apply.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FilterViewState(title=" + this.title + ", clearFiltersTitle=" + this.clearFiltersTitle + ", items=" + this.items + ", apply=" + this.apply + ")";
    }
}
