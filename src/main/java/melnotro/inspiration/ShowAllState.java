/*
 * Immutable pair of an optional show-all label and a required click callback, compared, hashed and
 * printed by both fields.
 */
package melnotro.inspiration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShowAllState {
    public final String title;
    public final Function0<Unit> onClicked;

    /**
     * Only onClicked is checked, so a null title is allowed.
     */
    public ShowAllState(String title, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.title = title;
        this.onClicked = onClicked;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAllState)) {
            return false;
        }
        ShowAllState showAllState = (ShowAllState) other;
        if (!Intrinsics.areEqual(this.title, showAllState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClicked, showAllState.onClicked)) {
            return false;
        }
        return true;
    }

    /**
     * A null title counts as 0, so the result is then just the callback's hash; otherwise, with
     * title hash h and callback hash c, it is h*31 + c.
     */
    public int hashCode() {
        String str = this.title;
        int titleHash = str == null ? 0 : str.hashCode();
        return (titleHash * 31) + this.onClicked.hashCode();
    }

    public String toString() {
        return "ShowAllState(title=" + this.title + ", onClicked=" + this.onClicked + ')';
    }
}
