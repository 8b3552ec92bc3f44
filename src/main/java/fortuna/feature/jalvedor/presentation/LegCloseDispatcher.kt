/*
 * Adapts onLegCloseClicked to a (LegData) -> Unit value; invoke and dispatchLegClose both pass the
 * same leg on unchanged.
 */
package fortuna.feature.jalvedor.presentation

import melnotro.jalvedor.LegData

internal class LegCloseDispatcher(private val receiver: JalvedorViewModel) : (LegData) -> Unit {

    fun dispatchLegClose(leg: LegData) {
        receiver.onLegCloseClicked(leg)
    }

    override fun invoke(p0: LegData) {
        dispatchLegClose(p0)
    }
}
