package melnotro.chatbanner

import fortuna.core.chat.model.ScreenName

/** The key of a chat banner: the screen it is shown on (tracked when that screen resumes). */
data class ChatBannerKey(val screenName: ScreenName)
