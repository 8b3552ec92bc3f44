package melnotro.inspiration;

import melnotro.lz.a_2;
import melnotro.mz.m;
import melnotro.util.l;

public final class ShowAllState {
    public final String title;
    public final a_2<l> onClicked;

    /**
     * title may be null, and hashCode maps a null title to 0.
     */
    public ShowAllState(String title, a_2<l> onClicked) {
        m.l(onClicked, "onClicked");
        this.title = title;
        this.onClicked = onClicked;
    }

    public final a_2<l> getOnClicked() {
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
        if (!m.g(this.title, showAllState.title)) {
            return false;
        }
        // Callbacks take part in equality, so equal titles alone do not make two states equal.
        if (!m.g(this.onClicked, showAllState.onClicked)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.title;
        int titleHash = str == null ? 0 : str.hashCode();
        // For example, a null title gives 0 * 31 plus the callback's hash, so only onClicked
        // decides the result.
        return (titleHash * 31) + this.onClicked.hashCode();
    }

    public String toString() {
        return "ShowAllState(title=" + this.title + ", onClicked=" + this.onClicked + ')';
    }
}
