/*
 * A no-argument callback that, when invoked, passes the message captured at construction to the
 * remove handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage

private class RemoveMessageAction(
    private val onRemoveClicked: (JalvedorMessage) -> Unit,
    private val message: JalvedorMessage,
) : () -> Unit {
    override fun invoke() = onRemoveClicked(message)
}
