package melnotro.mapper

/** The name the leaderboard gives the inspiration formatter. */
typealias InspirationMapper = melnotro.inspiration.InspirationFormatter
