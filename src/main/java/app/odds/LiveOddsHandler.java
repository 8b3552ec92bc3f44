package app.odds;

import melnotro.odds.binding.MarketBinder;
import app.live.overview.FentaLioModel;

/**
 * MarketBinder specialised to FentaLioModel, implemented by LiveOddsProcessor.
 */
public interface LiveOddsHandler extends MarketBinder<FentaLioModel> {
}
