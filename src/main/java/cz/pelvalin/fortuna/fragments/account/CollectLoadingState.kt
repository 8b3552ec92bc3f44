/*
 * Suspends, feeding each value of getAnalyticsTicket's flow to a LoadingStateCollector.
 */
package cz.pelvalin.fortuna.fragments.account

internal suspend inline fun TicketDetailBaseFragment.collectLoadingState() {

    TicketDetailBaseFragment.getUserViewModelFor(this).getAnalyticsTicket()
        .collect(LoadingStateCollector(this))

}
