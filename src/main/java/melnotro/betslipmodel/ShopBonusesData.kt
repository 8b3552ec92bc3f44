package melnotro.betslipmodel

/** The body that picks a shop 5-8 bonus for the betslip. */
data class ShopBonusesData(val bonusId: String)
