package fortuna.core.chat.ui

import fortuna.core.compose.tool.ComposableProvider
import melnotro.chatbanner.ChatBannerKey
import melnotro.chat.ChatBannerState

/**
 * The chat banner's provider: its key is the screen (ChatBannerKey) and its state the banner's
 * (null while there is none). Written in Kotlin because ComposableProvider's members are
 * composable; ChatComposableProvider.java is the decompiled form.
 */
interface ChatComposableProvider : ComposableProvider<ChatBannerKey, ChatBannerState?>
