/*
 * Forwards each boolean from a flow to the fragment's recycler adapter, alongside a flag re-read
 * from the user view model.
 */
package cz.pelvalin.fortuna.fragments.account

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    val fragment: TicketDetailBaseFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = applyLoadingState(value)

    suspend fun applyLoadingState(value: Boolean) {
        // Each adapter call is skipped when getRecyclerAdapterFor returns null.
        TicketDetailBaseFragment.getRecyclerAdapterFor(fragment)?.setUserLoggedIn(value)
        TicketDetailBaseFragment.getRecyclerAdapterFor(fragment)
            ?.setClientId(TicketDetailBaseFragment.getUserViewModelFor(fragment).isFooterDatesVisible())
    }
}
