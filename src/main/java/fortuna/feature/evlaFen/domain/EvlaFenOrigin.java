/*
 * Lists where an EvlaFen screen was opened from, each with the string sent as its value and an
 * anonymousTicketOwner flag. BIG_WIN and NEAR_MISS are the only entries that set the flag to true;
 * every other entry goes through the four-argument constructor, whose mask of 2 forces the flag to
 * false.
 */
package fortuna.feature.evlaFen.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EvlaFenOrigin {
    MAIN_NAVIGATION("main_navigation", false, 2, null),
    SEE_ALL("see_all", false, 2, null),
    AFTER_BET_DIALOG("after_bet_dialog", false, 2, null),
    LINK("link", false, 2, null),
    JALVEDOR_HISTORY("jalvedor_history", false, 2, null),
    JALVEDOR_OVERVIEW("jalvedor_overview", false, 2, null),
    PROFILE("profile", false, 2, null),
    LEADERBOARD("leaderboard", false, 2, null),
    /**
     * One of the only two origins built with anonymousTicketOwner true.
     */
    BIG_WIN("big_win", true),
    NEAR_MISS("near_miss", true),
    EVALUATED("evaluated", false, 2, null),
    INSPIRATION_SCREEN("inspiration_screen", false, 2, null),
    /**
     * The value is "homepage_widget", not the lower-case constant name.
     */
    WIDGET("homepage_widget", false, 2, null),
    FAQ("faq", false, 2, null);

    private final boolean anonymousTicketOwner;
    private final String value;

    EvlaFenOrigin(String value, boolean anonymousTicketOwner) {
        this.value = value;
        this.anonymousTicketOwner = anonymousTicketOwner;
    }

    public final boolean getAnonymousTicketOwner() {
        return this.anonymousTicketOwner;
    }

    public final String getValue() {
        return this.value;
    }

    // Default-argument form: bit 2 of the mask leaves anonymousTicketOwner false
    EvlaFenOrigin(String value, boolean anonymousTicketOwner, int mask, DefaultConstructorMarker marker) {
        this(value, (mask & 2) != 0 ? false : anonymousTicketOwner);
    }
}
