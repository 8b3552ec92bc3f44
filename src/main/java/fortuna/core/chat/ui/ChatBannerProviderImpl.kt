/*
 * Supplies a chat banner through ChatComposableProvider by building a ChatBannerState from a
 * Koin-provided ChatViewModel, drawing it, or adding it to a lazy list. createState must run in
 * composition before renderState or items can use its result. It collects the view model's mode,
 * event and text flows and starts effects that react to chat actions, error events and screen
 * resumes. A banner appears only when its mode is non-null and chat is enabled.
 */
package fortuna.core.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.chat.presentation.ChatViewModel
import fortuna.core.compose.tool.LifecycleEventListener
import fortuna.core.compose.tool.Origin
import app.chat.ChatAction
import melnotro.chatbanner.ChatBannerKey
import melnotro.chat.ChatBannerState
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

class ChatBannerProviderImpl : ChatComposableProvider {

    @Composable
    override fun createState(key: ChatBannerKey): ChatBannerState {

        val chatViewModel: ChatViewModel = koinViewModel()
        val mode: ChatBannerMode? by chatViewModel.bannerMode.collectAsStateWithLifecycle()
        val uiEvent: ChatViewModel.Event by chatViewModel.eventFlow.collectAsStateWithLifecycle(initialValue = ChatViewModel.Event.Idle)
        val scaffoldState = rememberScaffoldState()
        val bannerText by chatViewModel.bannerText.collectAsState()

        // Handles the chat actions emitted by the view model
        LaunchedEffect(true) {
            // collectLatest cancels work for an earlier action when a newer one arrives, so a slow
            // chat start can be cut short.
            chatViewModel.chatState.collectLatest {
                when (it) {
                    is ChatAction.OpenYmChat -> {
                        chatViewModel.startYmChat(it.ymChat)
                        chatViewModel.onRefresh()
                    }

                    is ChatAction.OpenOldChat -> {
                        chatViewModel.handleUri(it.url)
                    }
                }
            }
        }

        // Keyed on uiEvent, so the effect restarts for each new event; only Error events show a
        // snackbar, on the scaffold returned in the state.
        LaunchedEffect(uiEvent) {
            when (val eventValue = uiEvent) {
                is ChatViewModel.Event.Error -> {
                    scaffoldState.snackbarHostState.showSnackbar(eventValue.message)
                }

                else -> Unit
            }
        }

        // Tracks the screen each time it is resumed
        LifecycleEventListener { event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Runs on every resume, not just the first, so returning to the screen tracks it
                // again.
                chatViewModel.trackScreen(key.screenName)
            }
        }

        return ChatBannerState(
            chatViewModel,
            mode,
            uiEvent,
            scaffoldState,
            bannerText,
        )
    }

    @Composable
    override fun renderState(state: ChatBannerState?, modifier: Modifier) {
        // hasBanner returning true means state is non-null, so the !! below cannot throw.
        if (state.hasBanner())
            Chat(mode = state?.mode, chatText = state!!.bannerText) {
                state?.viewModel?.openChat()
            }
    }

    override fun items(
        lazyListScope: LazyListScope,
        state: ChatBannerState?,
        origin: Origin,
        modifier: Modifier,
    ) {
        // The list item is added only when a banner will draw, so no empty row appears.
        if (state.hasBanner()) {
            lazyListScope.item {
                renderState(state, modifier)
            }
        }
    }

    /**
     * A null state gives a null mode, so the check returns false before isChatEnabled is called.
     */
    private fun ChatBannerState?.hasBanner() = this?.mode != null && this.viewModel.isChatEnabled()
}
