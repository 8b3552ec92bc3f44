package melnotro.bonus

/**
 * The answer of bonus/allactive: the client's bonuses by state. The popup queue removes the ones
 * already shown from these lists.
 */
data class BonusesResponse(
    val offered: MutableList<Bonus>? = null,
    val activated: MutableList<Bonus>? = null,
    val moneyBonuses: MutableList<Bonus>? = null,
)
