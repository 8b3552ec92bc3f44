/*
 * Picks which chat banner mode to show from the modes on offer, using the logged-in modes for a
 * logged-in user and the not-logged modes otherwise.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.chat.model.ChatBannerMode

internal class ChatBannerModeSelector {
    operator fun invoke(modes: List<ChatBannerMode>, outbound: Boolean, loggedIn: Boolean): ChatBannerMode? =
        if (loggedIn) {
            when {
                // An outbound request prefers the outbound mode but falls back to inbound; for
                // example, outbound with only INBOUND offered gives INBOUND, and no match gives
                // null.
                outbound && modes.contains(ChatBannerMode.OUTBOUND) -> ChatBannerMode.OUTBOUND
                modes.contains(ChatBannerMode.INBOUND) -> ChatBannerMode.INBOUND
                else -> null
            }
        } else {
            when {
                outbound && modes.contains(ChatBannerMode.OUTBOUND_NOT_LOGGED) -> ChatBannerMode.OUTBOUND_NOT_LOGGED
                modes.contains(ChatBannerMode.INBOUND_NOT_LOGGED) -> ChatBannerMode.INBOUND_NOT_LOGGED
                else -> null
            }
        }
}
