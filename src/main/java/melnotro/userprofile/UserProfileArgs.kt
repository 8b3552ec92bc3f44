package melnotro.userprofile

import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import melnotro.search.TopBettor

/**
 * What the ticket arena user profile shows: the leaderboard user and the screen it was opened from.
 */
data class UserProfileArgs(
    val topBettor: TopBettor,
    val origin: EvlaFenOrigin?,
) {
    val profile: TopBettor get() = topBettor
    val user: TopBettor get() = topBettor
    val analyticsSource: EvlaFenOrigin? get() = origin
}
