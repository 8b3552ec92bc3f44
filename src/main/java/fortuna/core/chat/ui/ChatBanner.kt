package fortuna.core.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.chat.model.ScreenName
import melnotro.chatbanner.ChatBannerKey
import org.koin.androidx.compose.get

// Displays the chat banner for the given screen.
@Composable
fun ChatBanner(screenName: ScreenName) {
    // The provider is resolved from Koin on each composition, and only the empty Modifier is
    // passed on.
    val factory = get<ChatComposableProvider>()
    factory.compose(ChatBannerKey(screenName), Modifier)
}

/** The chat banner by the name the live detail screen imports. */
@Composable
fun chatBanner(screenName: ScreenName) = ChatBanner(screenName)
