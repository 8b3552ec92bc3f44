package app.matchdetail;

import app.util.SupportOddsResolver;

import fortuna.core.odds.data.Market;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Filters betting markets based on their support for odds.
 *
 * <p>This class delegates market filtering to a [SupportOddsResolver].
 */
public final class MarketsFilter {

    public final SupportOddsResolver oddsHelper;

    /**
     * Creates a new MarketsFilter instance.
     *
     * @param marketsSupportingOddsHelper Helper for determining if markets support odds
     */
    public MarketsFilter(SupportOddsResolver marketsSupportingOddsHelper) {
        Intrinsics.checkNotNullParameter(marketsSupportingOddsHelper, "marketsSupportingOddsHelper");
        this.oddsHelper = marketsSupportingOddsHelper;
    }

    /**
     * Filters a list of markets to include only those that support odds.
     *
     * @param markets List of markets to filter
     * @return List of markets that support odds
     */
    public final List<Market> filterMarkets(List<Market> markets) {
        Intrinsics.checkNotNullParameter(markets, "sourceItems");
        // No rule is applied here. Which markets count as supported is decided entirely by the
        // resolver.
        return this.oddsHelper.filterSupportedMarkets(markets);
    }
}
