/*
 * Each true value connects the chat socket and each false value disconnects it, so every emission
 * drives the socket.
 */
package cz.pelvalin.fortuna.repository

import kotlinx.coroutines.flow.FlowCollector

internal class ChatBannerToggleCollector(private val repository: ChatRepositoryImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) repository.connectSocket() else repository.disconnectSocket()
    }
}
