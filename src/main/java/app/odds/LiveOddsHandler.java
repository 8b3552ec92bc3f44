package app.odds;

import melnotro.odds.binding.MarketBinder;
import melnotro.odds2.OddBetParams;
import app.live.overview.FentaLioModel;

/**
 * MarketBinder specialised to FentaLioModel, implemented by LiveOddsProcessor.
 */
public interface LiveOddsHandler extends MarketBinder<FentaLioModel> {

    // The names the live overviews' long click and delegated click use for bindState.

    default void handleLongClick(OddBetParams params, FentaLioModel item) {
        bindState(params, item);
    }

    default void handleOddClick(OddBetParams params, FentaLioModel item) {
        bindState(params, item);
    }
}
