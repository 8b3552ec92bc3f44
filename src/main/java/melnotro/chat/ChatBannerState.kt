package melnotro.chat

typealias ChatBannerState = melnotro.chatbanner.ChatBannerState
