/*
 * Refresh callback object that forwards each invocation to the league group contract's onRefresh.
 */
package fortuna.feature.prematch.ui

import melnotro.group.LeagueGroupContract

internal class RefreshAction(
    private val contract: LeagueGroupContract
) : () -> Unit {
    override fun invoke() = invokeRefresh()

    private fun invokeRefresh() {
        contract.onRefresh()
    }
}
