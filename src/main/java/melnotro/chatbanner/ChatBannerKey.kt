package melnotro.chatbanner

import fortuna.core.chat.model.ScreenName

<<<<<<< HEAD
/** The key of a chat banner: the screen it is shown on (tracked when that screen resumes). */
data class ChatBannerKey(val screenName: ScreenName)
=======
/** The screen a chat banner is shown on. */
data class ChatBannerKey(val screenName: ScreenName)

typealias ChatScreen = ChatBannerKey
>>>>>>> part-melnotro
