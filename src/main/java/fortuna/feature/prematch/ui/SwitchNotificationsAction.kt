/*
 * Zero-argument callback that calls the league group contract's switchNotifications once per
 * invocation.
 */
package fortuna.feature.prematch.ui

import melnotro.group.LeagueGroupContract

internal class SwitchNotificationsAction(
    private val contract: LeagueGroupContract
) : () -> Unit {
    override fun invoke() = invokeSwitchNotifications()

    private fun invokeSwitchNotifications() {
        contract.switchNotifications()
    }
}
