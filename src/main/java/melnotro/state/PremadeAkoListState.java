/*
 * Immutable state of a premade-ako list widget: a visibility flag, a title and PremadeAkoState
 * entries, with equality and hashing over all three. Defaults come from the mask constructor,
 * which uses a new ArrayList for the list. copy$default picks either the passed or the current
 * value for each field. copy then builds a fresh instance and leaves the source unchanged.
 */
package melnotro.state;

import fortuna.feature.home.presentation.PremadeAkoState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PremadeAkoListState {
    public final List<PremadeAkoState> premadeAkos;
    public final String title;
    public final boolean isWidgetVisible;

    public PremadeAkoListState() {
        // Mask 7 sets bits 1, 2 and 4, so false, an empty title and a new empty ArrayList replace
        // the nulls passed here.
        this(false, null, null, 7, null);
    }

    public PremadeAkoListState(boolean isWidgetVisible, String title, List<PremadeAkoState> premadeAkos) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(premadeAkos, "premadeAkos");
        this.isWidgetVisible = isWidgetVisible;
        this.title = title;
        this.premadeAkos = premadeAkos;
    }

    /**
     * Each set mask bit keeps the current field and ignores the argument; mask 5, for example,
     * keeps isWidgetVisible and premadeAkos and takes only the new title.
     */
    public static PremadeAkoListState copy$default(PremadeAkoListState premadeAkoListState, boolean isWidgetVisible, String title, List premadeAkos, int mask, Object obj) {
        if ((mask & 1) != 0) {
            isWidgetVisible = premadeAkoListState.isWidgetVisible;
        }
        if ((mask & 2) != 0) {
            title = premadeAkoListState.title;
        }
        if ((mask & 4) != 0) {
            premadeAkos = premadeAkoListState.premadeAkos;
        }
        return premadeAkoListState.copy(isWidgetVisible, title, premadeAkos);
    }

    public final PremadeAkoListState copy(boolean isWidgetVisible, String title, List<PremadeAkoState> premadeAkos) {
        // Null title or list fails here, before any new object is built; the constructor then
        // repeats the same checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(premadeAkos, "premadeAkos");
        return new PremadeAkoListState(isWidgetVisible, title, premadeAkos);
    }

    public final List<PremadeAkoState> getPremadeAkos() {
        return this.premadeAkos;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isWidgetVisible() {
        return this.isWidgetVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremadeAkoListState)) {
            return false;
        }
        PremadeAkoListState premadeAkoListState = (PremadeAkoListState) other;

        if (this.isWidgetVisible != premadeAkoListState.isWidgetVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, premadeAkoListState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premadeAkos, premadeAkoListState.premadeAkos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a hidden widget (0), an empty title (0) and an empty list (hash 1) give (0 * 31
        // + 0) * 31 + 1 = 1.
        return ((((this.isWidgetVisible ? 1 : 0) * 31) + this.title.hashCode()) * 31) + this.premadeAkos.hashCode();
    }

    @Override
    public String toString() {
        return "PremadeAkoListState(isWidgetVisible=" + this.isWidgetVisible + ", title=" + this.title + ", premadeAkos=" + this.premadeAkos + ')';
    }

    public PremadeAkoListState(boolean isWidgetVisible, String title, List premadeAkos, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Unlike MarathonListState's emptyList default, bit 4 creates a new ArrayList, so each
        // default-built state gets its own empty list.
        this((mask & 1) != 0 ? false : isWidgetVisible, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? new ArrayList() : premadeAkos);
    }
}
