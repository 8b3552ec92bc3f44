/*
 * Market-detail reply holding an optional sub-market list and jalvedorUid, both defaulting to
 * null.
 */
package melnotro.sportcast

data class SportcastGetPellaDexMarketDetailResponse(
    val pellaDexSubMarketInfo: List<SportcastPellaDexSubMarketInfo>? = null,
    val jalvedorUid: String? = null
)
