/*
 * Turns a nullable enabled flag and the sign-in status into a banner state.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.repository.ChatRepositoryImpl.ChatBannerState

internal class ChatBannerStateMapper {
    operator fun invoke(enabled: Boolean?, signedIn: Boolean): ChatBannerState =
        when (enabled) {
            // A null flag gives CONFIGURATION_MISSING, and once a flag is present a signed-in user
            // always gets ENABLED_SIGNED_IN.
            null -> ChatBannerState.CONFIGURATION_MISSING
            true -> if (signedIn) ChatBannerState.ENABLED_SIGNED_IN else ChatBannerState.DISABLED
            false -> if (signedIn) ChatBannerState.ENABLED_SIGNED_IN else ChatBannerState.ENABLED_SIGNED_OUT
        }
}
