package melnotro.competition

/**
 * The ids of a matches request as PrematchSportsRepositoryImpl builds it and PrematchService sends
 * it: sport, league (category), competition and the popular market (null: none).
 */
data class MatchesRequest(
    val sport: String?,
    val competition: String?,
    val league: String?,
    val popularMarket: String? = null,
)
