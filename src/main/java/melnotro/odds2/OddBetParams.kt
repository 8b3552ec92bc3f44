package melnotro.odds2

/**
 * What a click on an odd puts on the jalvedor: the tip, its name and value, the stake info (special
 * bet value) and the market. The defaults are tip 0, empty name and market, value 0.0 and info 0.
 */
data class OddBetParams(
    val tipId: Int = 0,
    val name: String = "",
    val value: Double = 0.0,
    val info: Int = 0,
    val marketId: String = "",
) {
    companion object {
        /** The odd state mapper's names: the match odd's name and value. */
        @JvmStatic
        @JvmName("ofMatchOdd")
        operator fun invoke(tipId: Int, matchOddName: String, oddValue: Double, info: Int, marketId: String): OddBetParams =
            OddBetParams(tipId, matchOddName, oddValue, info, marketId)

        /**
         * A premade accumulator's selection: its id, event name, odds value and special bet value
         * (a missing one counts as 0).
         */
        @JvmStatic
        @JvmName("ofSelection")
        operator fun invoke(selectionId: Int, eventName: String, oddsValue: Double, specialBetValue: Int?, marketId: String): OddBetParams =
            OddBetParams(selectionId, eventName, oddsValue, specialBetValue ?: 0, marketId)
    }
}
