package melnotro.herobanner;

import melnotro.mz.m;
import melnotro.xz.b;

/**
 * Banner pages plus the auto-scroll interval in milliseconds; pages must be non-null.
 */
public final class HeroBannerState {
    public final int autoScrollDurationMs;
    public final b<HeroBannerPageState> pages;

    public HeroBannerState(b<HeroBannerPageState> immutableList, int i) {
        m.l(immutableList, "pages");
        this.pages = immutableList;
        // Stored without a range check, so zero or negative durations pass through.
        this.autoScrollDurationMs = i;
    }

    public final int getAutoScrollDurationMs() {
        return this.autoScrollDurationMs;
    }

    public final b<HeroBannerPageState> getPages() {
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
        return m.g(this.pages, heroBannerState.pages) && this.autoScrollDurationMs == heroBannerState.autoScrollDurationMs;
    }

    public int hashCode() {
        // Duration is added raw; e.g. a pages hash of 1 and 5000 ms gives 31 + 5000 = 5031.
        return (this.pages.hashCode() * 31) + this.autoScrollDurationMs;
    }

    public String toString() {
        return "HeroBannerState(pages=" + this.pages + ", autoScrollDurationMs=" + this.autoScrollDurationMs + ")";
    }
}
