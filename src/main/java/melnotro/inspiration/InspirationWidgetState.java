/*
 * Immutable snapshot of the inspiration widget: whether it is enabled, an optional title, optional
 * show-all and all-inspirations sections, the ticket items and a refresh callback. Only items and
 * onRefresh are checked for null; title, showAll and allInspirations may be null, and equals and
 * hashCode handle those nulls. Changes go through copy or copy$default, which build a new instance
 * instead of changing this one.
 */
package melnotro.inspiration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ticket.ui.UserTicketState;
import kotlin.Unit;

import java.util.List;

public final class InspirationWidgetState {
    public final boolean isEnabled;
    public final String title;
    public final ShowAllState showAll;
    public final List<UserTicketState> items;
    public final AllInspirationState allInspirations;
    public final Function0<Unit> onRefresh;

    /**
     * Throws if items or onRefresh is null; an empty items list is accepted.
     */
    public InspirationWidgetState(boolean isEnabled, String title, ShowAllState showAll, List<UserTicketState> items, AllInspirationState allInspirations, Function0<Unit> onRefresh) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        this.isEnabled = isEnabled;
        this.title = title;
        this.showAll = showAll;
        this.items = items;
        this.allInspirations = allInspirations;
        this.onRefresh = onRefresh;
    }

    /**
     * Each set bit in the mask keeps the source value: 1 isEnabled, 2 title, 4 showAll, 8 items,
     * 16 allInspirations, 32 onRefresh. For example, mask 61 replaces only title, with the given title.
     */
    public static InspirationWidgetState copy$default(InspirationWidgetState inspirationWidgetState, boolean isEnabled, String title, ShowAllState showAll, List items, AllInspirationState allInspirations, Function0 onRefresh, int mask, Object marker) {
        // copy checks items and onRefresh again, so passing null for either with its mask bit
        // clear throws, while with the bit set the null argument is ignored.
        return inspirationWidgetState.copy((mask & 1) != 0 ? inspirationWidgetState.isEnabled : isEnabled, (mask & 2) != 0 ? inspirationWidgetState.title : title, (mask & 4) != 0 ? inspirationWidgetState.showAll : showAll, (mask & 8) != 0 ? inspirationWidgetState.items : items, (mask & 16) != 0 ? inspirationWidgetState.allInspirations : allInspirations, (mask & 32) != 0 ? inspirationWidgetState.onRefresh : onRefresh);
    }

    /**
     * Every argument is used exactly as given and none falls back to this instance's values;
     * copy$default is the way to change only some fields.
     */
    public final InspirationWidgetState copy(boolean isEnabled, String title, ShowAllState showAll, List<UserTicketState> items, AllInspirationState allInspirations, Function0<Unit> onRefresh) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        return new InspirationWidgetState(isEnabled, title, showAll, items, allInspirations, onRefresh);
    }

    public final AllInspirationState getAllInspirations() {
        return this.allInspirations;
    }

    public final List<UserTicketState> getItems() {
        return this.items;
    }

    public final Function0<Unit> getOnRefresh() {
        return this.onRefresh;
    }

    public final ShowAllState getShowAll() {
        return this.showAll;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Lists compare with
     * their own equals, so states whose items hold equal elements in the same order match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InspirationWidgetState)) {
            return false;
        }
        InspirationWidgetState inspirationWidgetState = (InspirationWidgetState) other;
        if (this.isEnabled != inspirationWidgetState.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, inspirationWidgetState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showAll, inspirationWidgetState.showAll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, inspirationWidgetState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allInspirations, inspirationWidgetState.allInspirations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRefresh, inspirationWidgetState.onRefresh)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from 1 or 0 for the flag. For each later field it multiplies the running value by
        // 31 and adds that field's hash, and a null field adds 0.
        int result = (this.isEnabled ? 1 : 0) * 31;
        String titleValue = this.title;
        result = (result + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
        ShowAllState showAllState = this.showAll;
        result = (((result + (showAllState == null ? 0 : showAllState.hashCode())) * 31) + this.items.hashCode()) * 31;
        AllInspirationState allInspirationState = this.allInspirations;
        // With isEnabled true and every other field hashing to 0, the result is 31^5 = 28629151.
        return ((result + (allInspirationState != null ? allInspirationState.hashCode() : 0)) * 31) + this.onRefresh.hashCode();
    }

    public String toString() {
        return "InspirationWidgetState(isEnabled=" + this.isEnabled + ", title=" + this.title + ", showAll=" + this.showAll + ", items=" + this.items + ", allInspirations=" + this.allInspirations + ", onRefresh=" + this.onRefresh + ')';
    }
}
