/*
 * Adapts onLegFixClicked to a (JalvedorData, LegData) -> Unit value; invoke calls dispatchLegFix,
 * which hands both arguments to the view model in the same order.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData
import melnotro.jalvedor.LegData

internal class LegFixDispatcher(private val receiver: JalvedorViewModel) : (JalvedorData, LegData) -> Unit {

    fun dispatchLegFix(jalvedor: JalvedorData, leg: LegData) {
        receiver.onLegFixClicked(jalvedor, leg)
    }

    override fun invoke(p0: JalvedorData, p1: LegData) {
        dispatchLegFix(p0, p1)
    }
}
