/*
 * Pairs a market id with two string-to-integer maps, supportGroup and supportGroupEx.
 */
package fortuna.core.odds.data

data class SupportingOdds(
    val marketId: String,
    val supportGroup: Map<String, Int>,
    val supportGroupEx: Map<String, Int>
)
