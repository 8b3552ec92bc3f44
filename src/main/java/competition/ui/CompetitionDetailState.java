/*
 * Immutable value holding a screen title and its list of PrematchTab entries. Equality is field by
 * field, so two states built from equal titles and equal lists compare equal and hash alike.
 */
package competition.ui;

import fortuna.feature.prematch.ui.PrematchTab;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompetitionDetailState {
    public final String screenTitle;

    public final List<PrematchTab> tabs;

    /**
     * Both arguments must be non-null; a null throws before any field is set.
     */
    public CompetitionDetailState(String screenTitle, List<? extends PrematchTab> tabs) {
        Intrinsics.checkNotNullParameter(screenTitle, "screenTitle");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.screenTitle = screenTitle;
        // The cast only narrows the wildcard type. The caller's list object itself is stored, so
        // later changes made through that reference show up in tabs.
        this.tabs = (List<PrematchTab>) tabs;
    }

    public final String getScreenTitle() {
        return this.screenTitle;
    }

    public final List<PrematchTab> getTabs() {
        return this.tabs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompetitionDetailState)) {
            return false;
        }
        CompetitionDetailState competitionDetailState = (CompetitionDetailState) other;
        if (!Intrinsics.areEqual(this.screenTitle, competitionDetailState.screenTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, competitionDetailState.tabs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in the same order equals compares them, so equal states
        // share a hash code.
        return this.screenTitle.hashCode() * 31 + this.tabs.hashCode();
    }

    @Override
    public String toString() {
        return "CompetitionDetailState(screenTitle=" + this.screenTitle + ", tabs=" + this.tabs + ")";
    }
}
