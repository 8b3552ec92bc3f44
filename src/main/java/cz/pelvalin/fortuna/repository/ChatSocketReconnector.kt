/*
 * Restarts the chat socket whenever a value arrives, by disconnecting it and connecting again.
 */
package cz.pelvalin.fortuna.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ChatSocketReconnector(private val repository: ChatRepositoryImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only a socket that is already connected gets reconnected
        if (repository.socketConnected.value) {
            repository.disconnectSocket()
            // A true value waits one second between disconnect and connect, while false reconnects
            // at once.
            if (value) delay(1_000)
            repository.connectSocket()
        }
    }
}
