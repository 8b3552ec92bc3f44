/*
 * Describes one hero banner page as an immutable value: a required title and subtitle, optional
 * background and foreground markers, and an optional button. equals, hashCode and toString cover
 * all five fields. The button part defers to HeroBannerButtonState, so page equality also depends
 * on whether the buttons' click callbacks are equal.
 */
package melnotro.herobanner;

import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.state.Marker;

public final class HeroBannerPageState {
    public final Marker background;
    public final HeroBannerButtonState button;
    public final Marker foreground;
    public final String subtitle;
    public final String title;

    /**
     * Only title and subtitle are checked. Both markers and the button may be null, and equals and
     * hashCode accept null for those three fields.
     */
    public HeroBannerPageState(String str, String str2, Marker marker, Marker marker2, HeroBannerButtonState heroBannerButtonState) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "subtitle");
        this.title = str;
        this.subtitle = str2;
        this.background = marker;
        this.foreground = marker2;
        this.button = heroBannerButtonState;
    }

    public final Marker getBackground() {
        return this.background;
    }

    public final HeroBannerButtonState getButton() {
        return this.button;
    }

    public final Marker getForeground() {
        return this.foreground;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeroBannerPageState)) {
            return false;
        }
        HeroBannerPageState heroBannerPageState = (HeroBannerPageState) obj;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal, so pages that both lack a button can still match.
        if (!Intrinsics.areEqual(this.title, heroBannerPageState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, heroBannerPageState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, heroBannerPageState.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foreground, heroBannerPageState.foreground)) {
            return false;
        }
        return Intrinsics.areEqual(this.button, heroBannerPageState.button);
    }

    public int hashCode() {
        // This is a 31-multiplier hash in which each null optional field adds 0. For example,
        // title hash 1, subtitle hash 2 and all three optional fields null give (1*31+2)*31*31*31
        // = 983103. Larger values overflow and wrap in int arithmetic.
        int iHashCode = ((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31;
        Marker marker = this.background;
        int iHashCode2 = (iHashCode + (marker == null ? 0 : marker.hashCode())) * 31;
        Marker marker2 = this.foreground;
        int iHashCode3 = (iHashCode2 + (marker2 == null ? 0 : marker2.hashCode())) * 31;
        HeroBannerButtonState heroBannerButtonState = this.button;
        return iHashCode3 + (heroBannerButtonState != null ? heroBannerButtonState.hashCode() : 0);
    }

    public String toString() {
        return "HeroBannerPageState(title=" + this.title + ", subtitle=" + this.subtitle + ", background=" + this.background + ", foreground=" + this.foreground + ", button=" + this.button + ")";
    }
}
