/*
 * Reacts to each banner state, paired with the banner flag, by syncing or closing the chat socket.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.repository.ChatRepositoryImpl.ChatBannerState
import kotlinx.coroutines.flow.FlowCollector

internal class ChatBannerStateCollector(private val repository: ChatRepositoryImpl) : FlowCollector<Pair<ChatBannerState, Boolean>> {
    override suspend fun emit(value: Pair<ChatBannerState, Boolean>) {
        val (state, bannerEnabled) = value
        when {
            // Both enabled states sync the session only when the flag is also true, and pass on
            // whether the user is signed in.
            state in
                listOf(
                    ChatBannerState.ENABLED_SIGNED_OUT,
                    ChatBannerState.ENABLED_SIGNED_IN,
                ) &&
                bannerEnabled ->
                repository.syncSocketSession(state == ChatBannerState.ENABLED_SIGNED_IN)
            // DISABLED disconnects whatever the flag is, while CONFIGURATION_MISSING, or an
            // enabled state with the flag false, does nothing.
            state == ChatBannerState.DISABLED -> repository.disconnectSocket()
            else ->
                Unit
        }
    }
}
