package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage

/**
 * Adapter so onMessageRemoveClicked can be handed out as a (JalvedorMessage) -> Unit.
 */
internal class MessageRemoveDispatcher(private val receiver: JalvedorViewModel) : (JalvedorMessage) -> Unit {

    fun dispatchMessageRemove(message: JalvedorMessage) {
        receiver.onMessageRemoveClicked(message)
    }

    override fun invoke(p0: JalvedorMessage) {
        dispatchMessageRemove(p0)
    }
}
