/*
 * Chat-package names: ChatStateParams is the banner key, ChatBannerState the banner state.
 */
package melnotro.chat

typealias ChatStateParams = melnotro.chatbanner.ChatBannerKey
typealias ChatBannerState = melnotro.chatbanner.ChatBannerState
