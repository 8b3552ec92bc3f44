/*
 * Collects the time filter, filter button state, loading indicator and bettor rows for the top
 * bettors screen into one immutable value. Equality compares every field. The list's equality
 * extends to each TopBettorUi row, callbacks included.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.presentation.Loading;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import ticket.ui.FilterButtonState;
import ticket.ui.TimeFilterState;

public final class TopBettorsUiState {
    public final TimeFilterState timeFilter;
    public final FilterButtonState filterButtonState;
    public final Loading loading;
    /**
     * Rows keep the order they were given in; the class neither sorts nor checks them.
     */
    public final ImmutableList<TopBettorUi> list;

    /**
     * timeFilter, filterButtonState and list must be non-null. loading is not checked and may be
     * null.
     */
    public TopBettorsUiState(
            TimeFilterState timeFilter,
            FilterButtonState filterButtonState,
            Loading loading,
            ImmutableList<TopBettorUi> list
    ) {
        Intrinsics.checkNotNullParameter(timeFilter, "timeFilter");
        Intrinsics.checkNotNullParameter(filterButtonState, "filterButtonState");
        Intrinsics.checkNotNullParameter(list, "list");
        this.timeFilter = timeFilter;
        this.filterButtonState = filterButtonState;
        this.loading = loading;
        this.list = list;
    }

    public final FilterButtonState getFilterButtonState() {
        return filterButtonState;
    }

    public final ImmutableList<TopBettorUi> getList() {
        return list;
    }

    public final Loading getLoading() {
        return loading;
    }

    public final TimeFilterState getTimeFilter() {
        return timeFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopBettorsUiState)) {
            return false;
        }
        TopBettorsUiState other = (TopBettorsUiState) o;
        if (!Intrinsics.areEqual(this.timeFilter, other.timeFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterButtonState, other.filterButtonState)) {
            return false;
        }
        // loading is compared by reference with != rather than through equals. Only the same
        // Loading object, or two nulls, counts as a match.
        if (this.loading != other.loading) {
            return false;
        }
        return Intrinsics.areEqual(this.list, other.list);
    }

    @Override
    public int hashCode() {
        int result = this.timeFilter.hashCode();
        result = 31 * result + this.filterButtonState.hashCode();
        Loading loading = this.loading;
        // A null loading contributes 0. With loading null, the result is (timeFilter.hashCode()*31
        // + filterButtonState.hashCode())*961 + list.hashCode().
        result = 31 * result + (loading == null ? 0 : loading.hashCode());
        result = 31 * result + this.list.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TopBettorsUiState(timeFilter=" + this.timeFilter + ", filterButtonState=" + this.filterButtonState + ", loading=" + this.loading + ", list=" + this.list + ")";
    }
}
