/*
 * Forwards each OddBetParams unchanged to onLongClick of the card captured at construction.
 */
package fortuna.feature.prematch.ui

import melnotro.odds2.OddBetParams

internal class OnCardLongClick(
    private val card: PrematchCardState,
) : Function1<OddBetParams, Unit> {
    override fun invoke(it: OddBetParams) {
        card.onLongClick(it)
    }
}
