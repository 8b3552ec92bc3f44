package melnotro.chatbanner

import fortuna.core.chat.model.ScreenName

/** The screen a chat banner is shown on. */
data class ChatBannerKey(val screenName: ScreenName)

typealias ChatScreen = ChatBannerKey
