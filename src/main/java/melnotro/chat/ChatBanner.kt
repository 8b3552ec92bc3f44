package melnotro.chat

typealias ChatBannerState = melnotro.chatbanner.ChatBannerState

typealias ChatStateParams = melnotro.chatbanner.ChatBannerKey
