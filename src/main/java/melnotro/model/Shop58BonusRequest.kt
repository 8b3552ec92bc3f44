package melnotro.model

/** The request that picks a shop 5-8 bonus (the bonus API's body). */
typealias Shop58BonusRequest = melnotro.betslipmodel.ShopBonusesData
