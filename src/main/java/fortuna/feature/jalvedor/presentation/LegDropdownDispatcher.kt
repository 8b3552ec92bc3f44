/*
 * Adapts onLegDropdownClicked to a (String, LegData) -> Unit value that callers can pass around as
 * a plain function.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.LegData

internal class LegDropdownDispatcher(private val receiver: JalvedorViewModel) : (String, LegData) -> Unit {

    fun dispatchLegDropdown(group: String, leg: LegData) {
        receiver.onLegDropdownClicked(group, leg)
    }

    /**
     * Argument order is kept: the string goes first, as the group.
     */
    override fun invoke(p0: String, p1: LegData) {
        dispatchLegDropdown(p0, p1)
    }
}
