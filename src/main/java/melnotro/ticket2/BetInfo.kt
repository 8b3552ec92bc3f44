package melnotro.ticket2

/**
 * One bet row of an account ticket (BetInfoHolder): the bet number, how many times it was placed
 * and the value of one bet. Members as BetInfoHolder reads them.
 */
data class BetInfo(
    val betNumber: Int,
    val number: Int,
    val betValue: Double,
)
