package melnotro.competition

import java.io.Serializable

/**
 * The ids of a prematch competition screen: sport, category and competition, plus the market the
 * screen shows (changed with copy when the user picks another market). Serializable, as the
 * fragments put it into their arguments.
 */
data class CompetitionIds(
    val sport: String,
    val category: String,
    val competition: String,
    val marketId: String? = null,
) : Serializable

/** The name the prematch fragments use for the same ids. */
typealias PrematchIds = CompetitionIds

/** The name the competition statistics use case uses for the same ids. */
typealias Competition = CompetitionIds

/** The name the matches repository uses for the same ids. */
typealias MatchIds = CompetitionIds

/** The name prematchModule's competition detail definition takes the same ids by. */
typealias CompetitionStats = CompetitionIds
