package melnotro.evlafen

import fortuna.feature.evlaFen.data.EvlaFenApi

/** A user's inspirations count, read from the leaderboard filtered by the user's name. */
class LoadUserIpsUseCase(private val api: EvlaFenApi) {
    suspend operator fun invoke(username: String): Int? =
        api.loadTopBettors(null, null, null, listOf(username), 0, 1, null)
            .body()?.results?.firstOrNull { it.username == username }?.creditedIps
}
