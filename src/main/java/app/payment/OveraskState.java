/*
 * Immutable model holding a seconds count, four text fields (title, subtitle, offer and a time
 * prefix), and accept and decline button states. Every reference argument is required, so the
 * constructor throws on any null. Because currentSeconds is part of equals and hashCode, two
 * states that differ only in the count are unequal. All fields are final, so each new count needs
 * a new instance.
 */
package app.payment;

import fortuna.core.compose.ui.ods.ButtonState;

import kotlin.jvm.internal.Intrinsics;

public final class OveraskState {
    public static final int $stable = ButtonState.$stable | ButtonState.$stable;
    public final ButtonState accept;
    public final int currentSeconds;
    public final ButtonState decline;
    public final String offer;
    public final String subtitle;
    public final String timePrefix;
    public final String title;

    /**
     * currentSeconds is a plain int with no range check; zero and negative values are stored as
     * given.
     */
    public OveraskState(int currentSeconds, String title, String subtitle, String offer, String timePrefix, ButtonState accept_Button, ButtonState decline_Button) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(offer, "offer");
        Intrinsics.checkNotNullParameter(timePrefix, "timePrefix");
        // The check names are accept and decline, matching the fields rather than the
        // accept_Button and decline_Button parameters.
        Intrinsics.checkNotNullParameter(accept_Button, "accept");
        Intrinsics.checkNotNullParameter(decline_Button, "decline");
        this.currentSeconds = currentSeconds;
        this.title = title;
        this.subtitle = subtitle;
        this.offer = offer;
        this.timePrefix = timePrefix;
        this.accept = accept_Button;
        this.decline = decline_Button;
    }

    public final ButtonState getAccept() {
        return this.accept;
    }

    public final int getCurrentSeconds() {
        return this.currentSeconds;
    }

    public final ButtonState getDecline() {
        return this.decline;
    }

    public final String getOffer() {
        return this.offer;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTimePrefix() {
        return this.timePrefix;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OveraskState)) {
            return false;
        }
        OveraskState overaskState = (OveraskState) obj;
        // currentSeconds is compared before any string field, so a changed count returns false
        // without comparing the strings.
        if (this.currentSeconds != overaskState.currentSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, overaskState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, overaskState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offer, overaskState.offer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timePrefix, overaskState.timePrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accept, overaskState.accept)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decline, overaskState.decline)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from currentSeconds itself, then folds in title, subtitle, offer, timePrefix,
        // accept and decline, multiplying by 31 before each addition. For example, with
        // currentSeconds 2 the first step gives the title hash plus 62.
        int result = this.currentSeconds;
        int tt = this.title.hashCode();
        int s = this.subtitle.hashCode();
        int of = this.offer.hashCode();
        int ti = this.timePrefix.hashCode();
        int r1 = (tt + (result * 31)) * 31;
        int r2 = (s + r1) * 31;
        int r3 = (of + r2) * 31;
        int r4 = (ti + r3) * 31;
        int ac = this.accept.hashCode();
        int r5 = (r4 + ac) * 31;
        int dec = this.decline.hashCode();
        // decline is added last with no final multiply, the same pattern the other state classes
        // use.
        r5 += dec;
        return r5;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OveraskState(currentSeconds=");
        stringBuilder.append(this.currentSeconds);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", subtitle=");
        stringBuilder.append(this.subtitle);
        stringBuilder.append(", offer=");
        stringBuilder.append(this.offer);
        stringBuilder.append(", timePrefix=");
        stringBuilder.append(this.timePrefix);
        stringBuilder.append(", accept=");
        stringBuilder.append(this.accept);
        stringBuilder.append(", decline=");
        stringBuilder.append(this.decline);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
