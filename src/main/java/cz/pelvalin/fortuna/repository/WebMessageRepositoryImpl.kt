/*
 * Keeps the latest fetched homepage messages in one state flow and, in a second flow, the ids of
 * loaded messages that the closed-message cache reports as current. refresh fetches and maps the
 * messages, then recomputes the closed ids. dismiss saves a loaded message to the cache, then
 * recomputes them. Both flows stay null until the first refresh or dismiss runs.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.webmessage.data.WebMessageMapper
import fortuna.core.webmessage.model.WebMessage
import melnotro.messages.MessagesState
import app.preferences.WebMessageCache
import melnotro.webmessage.WebMessageRepository
import cz.pelvalin.fortuna.repository.WebMessageRepository as WebMessageService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebMessageRepositoryImpl(
    private val service: WebMessageService,
    private val mapper: WebMessageMapper,
    private val closedWebMessagesStorage: WebMessageCache
) : WebMessageRepository {

    private val webMessagesState: MutableStateFlow<MessagesState?> = MutableStateFlow(null)

    private val closedMessageIds: MutableStateFlow<List<WebMessage.Id>?> = MutableStateFlow(null)

    override suspend fun refresh() {
        // A failed load and any other load state both reset to Idle, so messages loaded earlier
        // are dropped rather than kept.
        webMessagesState.value = when (val state = service.fetchHomepageMessages()) {
            is WebMessageService.LoadState.Failed -> MessagesState.Idle.INSTANCE
            is WebMessageService.LoadState.Loaded -> MessagesState.Loaded(state.messageDtos.map(mapper::toDomain))
            else -> MessagesState.Idle.INSTANCE
        }
        // This runs after the state is replaced, so the closed ids only refer to messages that are
        // loaded now.
        refreshClosedMessages()
    }

    override fun dismiss(id: WebMessage.Id) {
        // Only a message in the current Loaded state can be saved. An unknown id, or a state that
        // is not Loaded, saves nothing, but the ids are still recomputed.
        findMessage(id)?.let { message ->
            closedWebMessagesStorage.save(message)
        }
        refreshClosedMessages()
    }

    override fun observeState(): Flow<MessagesState?> = webMessagesState.asStateFlow()

    override fun observeMessages(): Flow<List<WebMessage.Id>?> = closedMessageIds.asStateFlow()

    private fun findMessage(id: WebMessage.Id): WebMessage? = (webMessagesState.value as? MessagesState.Loaded)?.messages.orEmpty().firstOrNull { it.id == id }

    private fun refreshClosedMessages() {
        val messages = (webMessagesState.value as? MessagesState.Loaded)?.messages.orEmpty()

        // Example: with A, B and C loaded and only B current in the cache, this emits [B.id]. When
        // the state is not Loaded, it emits an empty list, not null.
        closedMessageIds.value = messages.filter(closedWebMessagesStorage::isCurrent).map(WebMessage::id)
    }
}
