/*
 * Bundles a banner state with the banner flag into the pair that the banner state collector takes
 * in.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.repository.ChatRepositoryImpl.ChatBannerState

internal class ChatBannerStatePairer {
    operator fun invoke(state: ChatBannerState, enabled: Boolean): Pair<ChatBannerState, Boolean> = state to enabled
}
