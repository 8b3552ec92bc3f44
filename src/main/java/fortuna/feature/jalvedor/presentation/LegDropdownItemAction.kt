/*
 * A no-argument callback that passes the item id and leg captured at construction to the
 * dropdown-item click handler.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Leg

private class LegDropdownItemAction(
    private val onLegDropdownItemClicked: (String, Leg) -> Unit,
    private val itemId: String,
    private val leg: Leg,
) : () -> Unit {
    override fun invoke() = onLegDropdownItemClicked(itemId, leg)
}
