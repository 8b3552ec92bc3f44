/*
 * Gathers what the top tickets screen shows: the time filter, an optional loading indicator, the
 * ticket rows and optional error and empty screens. Equality and hashing cover all five fields,
 * and the handling of loading, errorState and emptyState tolerates null.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.presentation.Loading;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import ticket.ui.TimeFilterState;
import ticket.ui.UserTicketState;

public final class TopTicketsUiState {
    public final TimeFilterState timeFilter;
    public final Loading loading;
    public final ImmutableList<UserTicketState> list;
    public final EmptyScreenState errorState;
    public final EmptyScreenState emptyState;

    /**
     * Only timeFilter and list are null-checked, so loading, errorState and emptyState may each be
     * null. Nothing prevents errorState and emptyState from both being set together.
     */
    public TopTicketsUiState(
            TimeFilterState timeFilter,
            Loading loading,
            ImmutableList<UserTicketState> list,
            EmptyScreenState errorState,
            EmptyScreenState emptyState
    ) {
        Intrinsics.checkNotNullParameter(timeFilter, "timeFilter");
        Intrinsics.checkNotNullParameter(list, "list");
        this.timeFilter = timeFilter;
        this.loading = loading;
        this.list = list;
        this.errorState = errorState;
        this.emptyState = emptyState;
    }

    public final EmptyScreenState getEmptyState() {
        return emptyState;
    }

    public final EmptyScreenState getErrorState() {
        return errorState;
    }

    public final ImmutableList<UserTicketState> getList() {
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
        if (!(o instanceof TopTicketsUiState)) {
            return false;
        }
        TopTicketsUiState other = (TopTicketsUiState) o;
        if (!Intrinsics.areEqual(this.timeFilter, other.timeFilter)) {
            return false;
        }
        // loading is compared by reference rather than equals. Distinct Loading objects never
        // match, even when their equals would report them equal.
        if (this.loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, other.list)) {
            return false;
        }
        // errorState and emptyState use Intrinsics.areEqual, so two null screens match. Two
        // non-null screens match when EmptyScreenState.equals does, that is, when icon, title,
        // message and button are all equal.
        if (!Intrinsics.areEqual(this.errorState, other.errorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.emptyState, other.emptyState);
    }

    @Override
    public int hashCode() {
        int result = this.timeFilter.hashCode();
        Loading loading = this.loading;
        result = 31 * result + (loading == null ? 0 : loading.hashCode());
        result = 31 * result + this.list.hashCode();
        // Each null optional field contributes 0. With loading, errorState and emptyState all
        // null, the result is timeFilter.hashCode()*923521 + list.hashCode()*961, with overflow
        // wrapping in int arithmetic.
        EmptyScreenState errorState = this.errorState;
        result = 31 * result + (errorState == null ? 0 : errorState.hashCode());
        EmptyScreenState emptyState = this.emptyState;
        result = 31 * result + (emptyState == null ? 0 : emptyState.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TopTicketsUiState(timeFilter=" + this.timeFilter + ", loading=" + this.loading + ", list=" + this.list + ", errorState=" + this.errorState + ", emptyState=" + this.emptyState + ")";
    }
}
