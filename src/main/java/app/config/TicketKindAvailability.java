/*
 * Decides whether a feature applies to a given ticket kind, from a master switch plus a list of
 * vertical names. isEnabledForTicketKind checks the switch first, then maps each TicketKind to one
 * or two private vertical lookups. A null vertical list counts as no verticals, so the result is
 * then false for every kind.
 */
package app.config;

import fortuna.core.ticket.data.TicketKind;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class TicketKindAvailability {

    private final boolean enabled;

    /* Verticals ("prematch", "live", "ivg") in which the feature is enabled. */
    private final List<String> verticals;

    private static final String LIVE_VALUE = "live";

    private static final String PREMATCH_VALUE = "prematch";

    private static final String IVG_VALUE = "ivg";

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Example with enabled true and verticals ["prematch"]: MAIN gives true, LIVE gives false, and
     * COMBINED gives false because it needs both prematch and live.
     */
    public final boolean isEnabledForTicketKind(TicketKind ticketKind) {
        boolean kindEnabled;
        Intrinsics.checkNotNullParameter(ticketKind, "ticketKind");
        // The master switch short-circuits, so when it is off the verticals are never consulted,
        // whatever they hold.
        if (!this.enabled) {
            return false;
        }
        switch (ticketKind) {
            case MAIN:
                kindEnabled = isPrematchEnabled();
                break;
            case LIVE:
                kindEnabled = isLiveEnabled();
                break;
            case EGAMES:
                kindEnabled = isIvgEnabled();
                break;
            case COMBINED:
                kindEnabled = isPrematchEnabled() && isLiveEnabled();
                break;
            // Reached only for a TicketKind constant not handled by the cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (kindEnabled) {
            return true;
        }
        return false;
    }

    /**
     * List.contains matches exactly and is case-sensitive, so "IVG" would not enable this
     * vertical.
     */
    private final boolean isIvgEnabled() {
        List<String> list = this.verticals;
        if (list != null) {
            return list.contains("ivg");
        }
        return false;
    }

    private final boolean isPrematchEnabled() {
        List<String> list = this.verticals;
        if (list != null) {
            return list.contains("prematch");
        }
        return false;
    }

    private final boolean isLiveEnabled() {
        List<String> list = this.verticals;
        if (list != null ? list.contains("live") : false) {
            return true;
        }
        return false;
    }

    /**
     * The list is stored as given and may be null.
     */
    public TicketKindAvailability(boolean enabled, List<String> verticals) {
        this.enabled = enabled;
        this.verticals = verticals;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
