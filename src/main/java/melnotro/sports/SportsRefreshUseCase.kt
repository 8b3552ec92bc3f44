package melnotro.sports

/** Reloads the sports list (pull to refresh on the home page). */
fun interface SportsRefreshUseCase {
    suspend fun refresh()
}
