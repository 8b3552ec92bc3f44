package melnotro.live

/**
 * Opens a live match's detail from the live lists (the sport is null when unknown). Written from its
 * callers, LiveEventsOverviewViewModel and TopLiveEventsViewModel.
 */
interface LiveNavigation {
    fun navigateToMatch(matchId: String, sport: String?)
}
