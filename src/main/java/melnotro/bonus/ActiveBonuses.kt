package melnotro.bonus

/**
 * The client's bonuses as BonusApi.getAll answers them: offered, activated and money bonuses.
 * PopupRepository removes the ones already shown from these lists before queueing popups.
 */
data class ActiveBonuses(
    val offered: MutableList<Bonus>? = null,
    val activated: MutableList<Bonus>? = null,
    val moneyBonuses: MutableList<Bonus>? = null,
)
