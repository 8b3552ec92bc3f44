/*
 * Translates ticket data between two models: a jalvedor state plus result become a TicketStatus, a
 * TicketMode becomes a JalvedorType, and a Product becomes a TicketKind. Each is a standalone
 * static switch with no shared state.
 */
package app.home;

import fortuna.core.jalvedor.model.jalvedor.JalvedorResult;
import fortuna.core.jalvedor.model.jalvedor.JalvedorState;
import fortuna.core.jalvedor.model.jalvedor.JalvedorType;
import fortuna.core.jalvedor.model.jalvedor.Product;
import fortuna.core.jalvedor.model.navipro.TicketStatus;
import fortuna.core.ticket.data.TicketKind;
import fortuna.core.ticket.data.TicketMode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class TicketMappers {

    /**
     * Neither argument is checked for null. The result only matters once the state is
     * FULLY_SETTLED, so (WINNING, PARTIALLY_SETTLED) yields ACCEPTED while (WINNING,
     * FULLY_SETTLED) yields WINNING.
     */
    public static final TicketStatus toTicketStatus(JalvedorResult jalvedorResult, JalvedorState jalvedorState) {
        TicketStatus ticketStatus;
        // A missing state counts as rejected rather than throwing.
        if (jalvedorState == null) {
            ticketStatus = TicketStatus.REJECTED;
        } else {
            switch (jalvedorState) {
                case PENDING:
                    ticketStatus = TicketStatus.OPENED;
                    break;
                case ACCEPTED:
                case PARTIALLY_SETTLED:
                    ticketStatus = TicketStatus.ACCEPTED;
                    break;
                case FULLY_SETTLED:
                    // A settled ticket without a result is treated as rejected, like a missing
                    // state.
                    if (jalvedorResult == null) {
                        ticketStatus = TicketStatus.REJECTED;
                    } else {
                        switch (jalvedorResult) {
                            case LOSING:
                                ticketStatus = TicketStatus.NON_WINNING;
                                break;
                            case UNKNOWN:
                                ticketStatus = TicketStatus.UNRESOLVED;
                                break;
                            case VOIDED:
                                ticketStatus = TicketStatus.INTERRUPTED;
                                break;
                            case WINNING:
                            case ALT_WINNING:
                                ticketStatus = TicketStatus.WINNING;
                                break;
                            // Any result not listed here falls back to REJECTED.
                            default:
                                ticketStatus = TicketStatus.REJECTED;
                                break;
                        }
                    }
                    break;
                case STORED:
                    ticketStatus = TicketStatus.SAVED;
                    break;
                case INTERRUPTED:
                    ticketStatus = TicketStatus.INTERRUPTED;
                    break;
                case CANCELLED:
                    ticketStatus = TicketStatus.CANCELED;
                    break;
                case CASHED_OUT:
                    ticketStatus = TicketStatus.EARLY_CASHED;
                    break;
                case REVERSIBLE:
                    ticketStatus = TicketStatus.REVERSIBLE;
                    break;
                case LOCKED:
                    ticketStatus = TicketStatus.LOCKED;
                    break;
                // States without their own case also fall back to REJECTED, so this method never
                // throws on an unmapped state.
                default:
                    ticketStatus = TicketStatus.REJECTED;
                    break;
            }
        }
        return ticketStatus;
    }

    /**
     * Unlike the other two mappers, this one rejects a null mode and throws for a mode with no
     * case. Several names change: COMBI goes to GROUP_COMBI, SYSTEM to LEG_COMBI and BACK_PASSING
     * to LUCKY_LOSER.
     */
    public static final JalvedorType toJalvedorType(TicketMode ticketMode) {
        Intrinsics.checkNotNullParameter(ticketMode, "<this>");
        switch (ticketMode) {
            case NONE:
                return JalvedorType.NONE;
            case SOLO:
                return JalvedorType.SOLO;
            // SIMPLE has no jalvedor type of its own and is treated as AKO.
            case AKO:
            case SIMPLE:
                return JalvedorType.AKO;
            case EXPERT:
                return JalvedorType.EXPERT;
            case COMBI:
                return JalvedorType.GROUP_COMBI;
            case SYSTEM:
                return JalvedorType.LEG_COMBI;
            case FALC:
                return JalvedorType.FALC;
            case BACK_PASSING:
                return JalvedorType.LUCKY_LOSER;
            case PROFI:
                return JalvedorType.PROFI;
            // Reached by any TicketMode value not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Null and any product other than LIVE or IVG map to MAIN. For example, IVG gives EGAMES and a
     * null product gives MAIN.
     */
    public static final TicketKind toTicketKind(Product product) {
        if (product == null) {
            return TicketKind.MAIN;
        }
        switch (product) {
            case LIVE:
                return TicketKind.LIVE;
            case IVG:
                return TicketKind.EGAMES;
            default:
                return TicketKind.MAIN;
        }
    }
}
