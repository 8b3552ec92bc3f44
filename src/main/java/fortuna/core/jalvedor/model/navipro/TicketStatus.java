/*
 * Enumerates ticket states and groups them with two membership checks, one for settled states and
 * one for winning ones.
 */
package fortuna.core.jalvedor.model.navipro;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public enum TicketStatus {
    OPENED,
    LOCKED,
    ACCEPTED,
    REVERSIBLE,
    CANCELED,
    WINNING,
    EARLY_WINNING,
    NON_WINNING,
    CASHED,
    EARLY_CASHED,
    EARLY_CASHOUT,
    INTERRUPTED,
    SAVED,
    REMOVED,
    UNRESOLVED,
    REJECTED,
    PERMITTED,
    RESTRICTED,
    TIMED_OUT,
    EXPIRED,
    REFUSED,
    WASTED,
    MISSED,
    MISSPENT,
    CLOSED,
    FINALIZED,
    NON_CASHED,
    GAINED,
    CHARGED,
    RESOLVED,
    AUTHORIZED,
    STOPPED,
    PREPARED;


    /**
     * Builds a fresh list on each call and scans it; NON_WINNING and CANCELED count as settled
     * though not as winning.
     */
    public final boolean isSettled() {
        return CollectionsKt.listOf(
                CASHED,
                NON_CASHED,
                WINNING,
                EARLY_CASHED,
                EARLY_CASHED,
                NON_WINNING,
                CANCELED
        ).contains(this);
    }

    /**
     * Scans an array built on each call; EARLY_WINNING counts as winning yet not as settled, so
     * the two sets overlap only in part.
     */
    public final boolean isWinning() {
        return ArraysKt.contains(new TicketStatus[]{CASHED, NON_CASHED, WINNING, EARLY_WINNING, EARLY_CASHED}, this);
    }
}
