/*
 * Immutable value holding the title, message, refresh button label and refresh callback for an
 * empty screen, with value equality over all four.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EmptyState {
    public static final int $stable = 0;
    public final String message;
    public final kotlin.jvm.functions.Function0<Unit> onRefresh;
    public final String refreshLabel;
    public final String title;

    /**
     * All four arguments must be non-null; a null throws at construction.
     */
    public EmptyState(String title, String message, String refresh, kotlin.jvm.functions.Function0<Unit> onRefresh) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(refresh, "refresh");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        this.title = title;
        this.message = message;
        this.refreshLabel = refresh;
        this.onRefresh = onRefresh;
    }

    public final String getMessage() {
        return this.message;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnRefresh() {
        return this.onRefresh;
    }

    public final String getRefreshLabel() {
        return this.refreshLabel;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyState)) {
            return false;
        }
        EmptyState emptyState = (EmptyState) obj;
        // onRefresh is compared with equals, so two states built with different lambda instances
        // differ even when every text matches.
        if (!Intrinsics.areEqual(this.title, emptyState.title) || !Intrinsics.areEqual(this.message, emptyState.message) || !Intrinsics.areEqual(this.refreshLabel, emptyState.refreshLabel) || !Intrinsics.areEqual(this.onRefresh, emptyState.onRefresh)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // No null handling is needed here, because the constructor rejects nulls.
        return ((this.title.hashCode() * 31 + this.message.hashCode()) * 31 + this.refreshLabel.hashCode()) * 31 + this.onRefresh.hashCode();
    }

    public final String toString() {
        // The label is printed under the key refresh, the constructor's parameter name, rather
        // than refreshLabel.
        return "EmptyState(title=" + this.title + ", message=" + this.message + ", refresh=" + this.refreshLabel + ", onRefresh=" + this.onRefresh + ')';
    }
}
