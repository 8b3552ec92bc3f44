package melnotro.domain

/** Reloads the marathons (pull to refresh on the home page). */
fun interface MarathonRefreshUseCase {
    suspend fun refresh()
}
