package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage

/**
 * Adapter so onMessageAcceptClicked can be handed out as a (JalvedorMessage) -> Unit.
 */
internal class MessageAcceptDispatcher(private val receiver: JalvedorViewModel) : (JalvedorMessage) -> Unit {

    fun dispatchMessageAccept(message: JalvedorMessage) {
        receiver.onMessageAcceptClicked(message)
    }

    override fun invoke(p0: JalvedorMessage) {
        dispatchMessageAccept(p0)
    }
}
