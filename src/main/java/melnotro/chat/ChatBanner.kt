package melnotro.chat

typealias ChatStateParams = melnotro.chatbanner.ChatBannerKey
