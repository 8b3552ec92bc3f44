/*
 * An immutable pair of a text and a showEmptyView flag, with value equality over both fields.
 */
package melnotro.livemodel;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultTextData {
    public final boolean showEmptyView;
    public final String text;

    public DefaultTextData(String text, boolean showEmptyView) {
        this.text = text;
        this.showEmptyView = showEmptyView;
    }

    public final boolean getShowEmptyView() {
        return this.showEmptyView;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultTextData)) {
            return false;
        }
        DefaultTextData defaultTextData = (DefaultTextData) obj;
        if (!Intrinsics.areEqual(this.text, defaultTextData.text) || this.showEmptyView != defaultTextData.showEmptyView) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The text is dereferenced directly, so a null text makes this throw, while equals accepts
        // a null text. For example, text "a" (hash 97) with the flag set gives 97 * 31 + 1 = 3008.
        return (this.text.hashCode() * 31) + (this.showEmptyView ? 1 : 0);
    }

    public String toString() {
        return "DefaultTextData(text=" + this.text + ", showEmptyView=" + this.showEmptyView + ")";
    }
}
