/*
 * Immutable settings for a collapsible card: whether it starts expanded, whether an info button
 * shows, and a non-null label. Equality and hashing use all three.
 */
package fortuna.core.compose.state;

import kotlin.jvm.internal.Intrinsics;

public final class CollapsableCardState {
    public static final int STABILITY = 0;

    public final boolean isExpandedByDefault;
    public final boolean isInfoButtonVisible;
    public final String label;

    public CollapsableCardState(boolean isExpandedByDefault, boolean isInfoButtonVisible, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.isExpandedByDefault = isExpandedByDefault;
        this.isInfoButtonVisible = isInfoButtonVisible;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isExpandedByDefault() {
        return this.isExpandedByDefault;
    }

    public final boolean isInfoButtonVisible() {
        return this.isInfoButtonVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollapsableCardState)) {
            return false;
        }
        CollapsableCardState collapsableCardState = (CollapsableCardState) obj;
        // Two states are equal only when both flags match and the labels are equal strings.
        return this.isExpandedByDefault == collapsableCardState.isExpandedByDefault && this.isInfoButtonVisible == collapsableCardState.isInfoButtonVisible && Intrinsics.areEqual(this.label, collapsableCardState.label);
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0. For example, both flags true give (1*31+1)*31 = 992 plus the
        // label's hash, and both false give just the label's hash.
        return ((((this.isExpandedByDefault ? 1 : 0) * 31) + (this.isInfoButtonVisible ? 1 : 0)) * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        return "CollapsableCardState(isExpandedByDefault=" + this.isExpandedByDefault + ", isInfoButtonVisible=" + this.isInfoButtonVisible + ", label=" + this.label + ')';
    }
}
