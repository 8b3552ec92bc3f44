package melnotro.sports

/**
 * The prematch limits the prematch screens read through ConfigUseCase: how many popular sports and
 * leagues to show and how many prematches start expanded.
 */
data class SportsConfig(
    val maxPopularSports: Int = 0,
    val maxPopularLeagues: Int = 0,
    val numberOfExpandedPrematches: Int = 3,
)
