package app.match.detail;

import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.MatchDetailModel;
import fortuna.core.odds.data.SupportableMarket;
import fortuna.core.odds.data.SupportingOdds;
import fortuna.core.ticket.data.TicketKind;

import java.util.List;

/**
 * Selects and filters the markets and supporting odds of a match detail model.
 */
public interface MatchDetailFilter {

    boolean containsOdds(SupportingOdds odds, List<SupportingOdds> supportingOddsList);

    void disableSupportingOdds(List<? extends SupportableMarket> supportableMarkets, String outcomeId, TicketKind ticketKind);

    List<SupportingOdds> getSupportingOdds(MatchDetailModel model);

    List<MarketItem> filterMarkets(MatchDetailModel model, List<MarketItem> markets);

    /** True when the odd combines with (is supported by) one of the others: {@link #containsOdds}. */
    default boolean isCombinable(SupportingOdds odds, List<SupportingOdds> supportingOddsList) {
        return containsOdds(odds, supportingOddsList);
    }

    /** The same check under the name the match detail's callers use. */
    default boolean isSupporting(SupportingOdds odds, List<SupportingOdds> supportingOddsList) {
        return containsOdds(odds, supportingOddsList);
    }

    // The name the screens' callers give to disableSupportingOdds: it marks the markets' odds against the
    // ticket's current selections.

    default void disableOdds(List<? extends SupportableMarket> supportableMarkets, String outcomeId, TicketKind ticketKind) {
        disableSupportingOdds(supportableMarkets, outcomeId, ticketKind);
    }

    /**
     * Applies the default arguments of disableSupportingOdds for callers that omit some of them.
     */
    final class DefaultImpls {
        public static /* synthetic */ void disableSupportingOdds(MatchDetailFilter filter, List supportableMarkets, String outcomeId, TicketKind ticketKind, int mask, Object superCall) {
            // A non-null superCall means a super call with defaults, which is always rejected.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: disableSupportingOdds");
            }
            // Bit 2 defaults outcomeId to null, and bit 4 defaults ticketKind to LIVE;
            // supportableMarkets has no default.
            if ((mask & 2) != 0) {
                outcomeId = null;
            }
            if ((mask & 4) != 0) {
                ticketKind = TicketKind.LIVE;
            }
            filter.disableSupportingOdds(supportableMarkets, outcomeId, ticketKind);
        }
    }
}
