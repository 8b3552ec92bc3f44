/*
 * Provides a composable lambda that resolves a ChatComposableProvider through Koin. It creates
 * chat state keyed by a ChatBannerKey for the WEB_VIEW screen, then renders that state through the
 * same provider.
 */
package cz.pelvalin.fortuna.fragments.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.chat.model.ScreenName
import fortuna.core.chat.ui.ChatComposableProvider
import melnotro.chatbanner.ChatBannerKey
import org.koin.androidx.compose.get

object ComposableSingletons {

    /**
     * The lambda is reached as ComposableSingletons.WebViewFragmentKt.chatContent.
     */
    object WebViewFragmentKt {

        // Chat content for the web view screen, filling all available space
        val chatContent: @Composable () -> Unit = {
            val chatComposable: ChatComposableProvider = get()
            val rememberedState = chatComposable.createState(ChatBannerKey(ScreenName.WEB_VIEW))
            chatComposable.renderState(
                rememberedState,
                Modifier.fillMaxSize(),
            )
        }
    }
}
