package melnotro.home

/** Reloads the home page's data (pull to refresh). */
fun interface HomeRefreshUseCase {
    suspend fun refresh()
}
