package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage

/**
 * Adapter so onMessageRemoveClicked can be handed out as a (JalvedorMessage) -> Unit.
 */
internal class MessageRemoveDispatcher(private val receiver: JalvedorViewModel) : (JalvedorMessage) -> Unit {

    fun dispatchMessageRemove(p0: JalvedorMessage) {
        receiver.onMessageRemoveClicked(p0)
    }

    override fun invoke(p0: JalvedorMessage) {
        dispatchMessageRemove(p0)
    }
}
