/*
 * Forwards odd actions on one SupportableMarket to the prematch handler and navigator under the
 * SupportableMarketOddsBinder contract. The market given is used as is. bindItemAsync hands it,
 * together with the odd, the analytics and the continuation, to togglePrematchOdd, and bindState
 * opens the quick prematch bet for it.
 */
package app.odds;

import fortuna.core.odds.data.OddAnalytics;
import fortuna.core.odds.data.SupportableMarket;

import melnotro.odds2.OddBetParams;
import melnotro.home.SupportableMarketOddsBinder;
import kotlin.jvm.internal.Intrinsics;
import app.fentalio.PrematchMarketNavigator;
import app.fentalio.PrematchOddClickHandler;
import kotlin.Unit;

public final class PrematchMarketProcessor implements SupportableMarketOddsBinder {
    public final PrematchMarketNavigator openQuickPrematchBet;
    public final PrematchOddClickHandler togglePrematchOdd;

    /**
     * A null collaborator fails here at once. The click handler comes first.
     */
    public PrematchMarketProcessor(PrematchOddClickHandler prematchOddClickHandler, PrematchMarketNavigator prematchMarketNavigator) {
        Intrinsics.checkNotNullParameter(prematchOddClickHandler, "togglePrematchOdd");
        Intrinsics.checkNotNullParameter(prematchMarketNavigator, "openQuickPrematchBet");
        this.togglePrematchOdd = prematchOddClickHandler;
        this.openQuickPrematchBet = prematchMarketNavigator;
    }

    /**
     * Nothing is checked or defaulted on this path, so null analytics is passed on as null.
     */
    @Override
    public Object bindItemAsync(OddBetParams oddBetParams, SupportableMarket supportableMarket, OddAnalytics oddAnalytics, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object handleOddClick = this.togglePrematchOdd.handleOddClick(oddBetParams, supportableMarket, oddAnalytics, continuation);
        // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned unchanged. Otherwise Unit.INSTANCE is
        // returned.
        if (handleOddClick == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return handleOddClick;
        }
        return Unit.INSTANCE;
    }

    /**
     * No lookup is done: the model argument itself is the market navigated to.
     */
    @Override
    public void bindState(OddBetParams oddBetParams, SupportableMarket supportableMarket) {
        Intrinsics.checkNotNullParameter(oddBetParams, "odd");
        Intrinsics.checkNotNullParameter(supportableMarket, "model");
        this.openQuickPrematchBet.navigateToPrematchMarket(oddBetParams, supportableMarket);
    }
}
