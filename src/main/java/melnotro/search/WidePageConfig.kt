package melnotro.search

/**
 * The page size of the ticket arena's leaderboard pages.
 */
class WidePageConfig(val pages: Int)
