package melnotro.search

import melnotro.resources.EvlaFenDrawables

/** The names the user profile reads a leaderboard user by. */
val TopBettor.name: String
    get() = username

/** Requests filter a user's tickets by the user name. */
val TopBettor.id: String
    get() = username

val TopBettor.inspirationCount: Int?
    get() = creditedIps

val TopBettor.inspirationsCount: Int?
    get() = creditedIps

val TopBettor.avatar: Int
    get() = EvlaFenDrawables.userIcon
