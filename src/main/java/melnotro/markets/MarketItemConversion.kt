package melnotro.markets

import fortuna.core.odds.data.Market

/**
 * The main market of a live event as it is shown with smart odds turned off (LiveEventChangeHandler):
 * a copy without its supporting-odds groups.
 */
fun Market.toMarketItem(): Market = copy(supportGroup = null, supportGroupEx = null)
