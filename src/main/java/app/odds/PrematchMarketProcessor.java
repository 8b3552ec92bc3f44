package app.odds;

import fortuna.core.odds.data.OddAnalytics;
import fortuna.core.odds.data.SupportableMarket;

import melnotro.odds2.OddBetParams;
import melnotro.home.SupportableMarketOddsBinder;
import melnotro.mz.m;
import app.fentalio.PrematchMarketNavigator;
import app.fentalio.PrematchOddClickHandler;
import melnotro.util.l;

/**
 * Behaves the same as PrematchMarketHandler but is exposed through SupportableMarketOddsBinder.
 * Changes to click handling must be made in both classes.
 */
public final class PrematchMarketProcessor implements SupportableMarketOddsBinder {
    public final PrematchMarketNavigator openQuickPrematchBet;
    public final PrematchOddClickHandler togglePrematchOdd;

    public PrematchMarketProcessor(PrematchOddClickHandler prematchOddClickHandler, PrematchMarketNavigator prematchMarketNavigator) {
        m.l(prematchOddClickHandler, "togglePrematchOdd");
        m.l(prematchMarketNavigator, "openQuickPrematchBet");
        this.togglePrematchOdd = prematchOddClickHandler;
        this.openQuickPrematchBet = prematchMarketNavigator;
    }

    @Override
    public Object bindItemAsync(OddBetParams oddBetParams, SupportableMarket supportableMarket, OddAnalytics oddAnalytics, melnotro.dz.c<? super l> continuation) {
        // oddAnalytics is forwarded as is, possibly null, with no "unknown" fallback.
        Object handleOddClick = this.togglePrematchOdd.handleOddClick(oddBetParams, supportableMarket, oddAnalytics, continuation);
        // A result identical to melnotro.ez.a_2.d() is returned unchanged. Otherwise l.a is
        // returned.
        if (handleOddClick == melnotro.ez.a_2.d()) {
            return handleOddClick;
        }
        return l.a;
    }

    @Override
    public void bindState(OddBetParams oddBetParams, SupportableMarket supportableMarket) {
        m.l(oddBetParams, "odd");
        m.l(supportableMarket, "model");
        this.openQuickPrematchBet.navigateToPrematchMarket(oddBetParams, supportableMarket);
    }
}
