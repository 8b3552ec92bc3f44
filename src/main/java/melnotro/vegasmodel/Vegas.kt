package melnotro.vegasmodel

/** A casino game of the cross-sell (title, picture and link). */
typealias Vegas = melnotro.crosssell.CrossSellItem
