/*
 * A no-argument callback that, when invoked, passes the message captured at construction to the
 * accept handler.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage

private class AcceptMessageAction(
    private val onAcceptClicked: (JalvedorMessage) -> Unit,
    private val message: JalvedorMessage,
) : () -> Unit {
    override fun invoke() = onAcceptClicked(message)
}
