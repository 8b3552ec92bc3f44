/*
 * Merges the repository's message state with the closed-message IDs into one home-screen stream.
 * Whenever either source emits, a loaded state becomes a success holding only the unclosed
 * messages, and any other state becomes a failure.
 */
package fortuna.core.webmessage.domain

import fortuna.core.webmessage.model.WebMessage
import melnotro.messages.MessagesState
import melnotro.result2.Result2
import melnotro.webmessage.ObserveWebMessagesUseCase
import melnotro.webmessage.WebMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Observes WebMessages for the home overview,
 * filtered to exclude messages whose IDs are reported as closed
 * by observeClosedWebMessagesUseCase.
 */
class ObserveHomeWebMessagesUseCase(
    private val repository: WebMessageRepository,
    private val observeClosedWebMessagesUseCase: ObserveWebMessagesUseCase,
) {
    /**
     * combine emits only after both sources have produced a value, then again on each later
     * emission; for example, loaded ids 1, 2 and 3 with closed ids {2} give a success with 1 and
     * 3.
     */
    operator fun invoke(): Flow<Result2<List<WebMessage>>> =
        combine(
            repository.observeState(),
            observeClosedWebMessagesUseCase.observeMessages(),
        ) { state, closedIds ->
            when (state) {
                is MessagesState.Loaded -> Result2.Success(
                    state.messages.filter { it.id !in closedIds }
                )
                else -> Result2.Failure(RuntimeException("")) as Result2<List<WebMessage>>
            }
        }
}
