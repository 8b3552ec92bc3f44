/*
 * Groups the ordered list of hero banner pages with an auto-scroll duration in milliseconds as an
 * immutable value. Two states are equal only when their page lists are equal and their durations
 * match.
 */
package melnotro.herobanner;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class HeroBannerState {
    public final int autoScrollDurationMs;
    public final ImmutableList<HeroBannerPageState> pages;

    /**
     * Only pages is checked for null. The duration is stored as given, so zero or negative values
     * are not rejected here.
     */
    public HeroBannerState(ImmutableList<HeroBannerPageState> immutableList, int i) {
        Intrinsics.checkNotNullParameter(immutableList, "pages");
        this.pages = immutableList;
        this.autoScrollDurationMs = i;
    }

    public final int getAutoScrollDurationMs() {
        return this.autoScrollDurationMs;
    }

    public final ImmutableList<HeroBannerPageState> getPages() {
        return this.pages;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeroBannerState)) {
            return false;
        }
        HeroBannerState heroBannerState = (HeroBannerState) obj;
        return Intrinsics.areEqual(this.pages, heroBannerState.pages) && this.autoScrollDurationMs == heroBannerState.autoScrollDurationMs;
    }

    public int hashCode() {
        // For example, a page list hashing to 2 with a 5000 ms duration gives 2*31+5000 = 5062.
        return (this.pages.hashCode() * 31) + this.autoScrollDurationMs;
    }

    public String toString() {
        return "HeroBannerState(pages=" + this.pages + ", autoScrollDurationMs=" + this.autoScrollDurationMs + ")";
    }
}
