/*
 * Connects the chat controller to the chat screens. It passes on the controller's action stream,
 * visibility flags and banner mode, and turns inbound and outbound banner modes into localised
 * two-part banner text. The init block collects the banner mode for the view model's lifetime and
 * writes both bannerMode and bannerText, which the getters return typed as StateFlows. Opening
 * chat, tracking a screen, refreshing and starting the chatbot are passed on to the controller or
 * the navigation listener. A null link becomes an Error event with a localised message on
 * eventFlow.
 */
package fortuna.core.chat.presentation

import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yellowmessenger.ymchat.YMChat
import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.chat.model.ScreenName
import fortuna.core.localisation.domain.StringKey
import melnotro.chat.ChatController
import melnotro.chat.ChatListener
import app.chat.ChatAction
import melnotro.localisation.LocalisationService
import melnotro.outcome.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ChatViewModel(
    private val chatRepository: ChatController,
    private val chatNavigation: ChatListener,
    private val string: LocalisationService
) : ViewModel() {

    sealed class Event {
        object Idle : Event()
        class Error(val message: String) : Event()
    }

    /**
     * This flow has no replay, so an error emitted while nothing collects eventFlow is lost. Only
     * collectors active at emit time see it.
     */
    private val events = MutableSharedFlow<Event>()

    val bannerMode = MutableStateFlow<ChatBannerMode?>(null)

    val chatState = chatRepository.observeEvents()

    val eventFlow = events.asSharedFlow()

    /**
     * Read once at construction, so openChat and isNewChatEnabled keep this value even if the
     * controller's setting changes later.
     */
    private val newChatEnabled = chatRepository.isNewChatEnabled

    private val chatEnabled = chatRepository.isChatVisible
    private val _appMessage: Flow<Outcome> =
        chatRepository.getPlayerStatusFlow().filter {
            it is Outcome.Loading2
        }


    /**
     * Stays empty until the first inbound or outbound banner mode arrives, and keeps its last text
     * for any other mode.
     */
    val bannerText = MutableStateFlow(AnnotatedString(""))

    private val bannerTextFlow = bannerText.asStateFlow()

    // Joins both texts with a space and renders the second one with the banner font weight
    private fun buildBannerText(inboundText: String, tapText: String) =
        AnnotatedString.Builder().apply {
            append(inboundText)
            append(' ')
            append(tapText)
            // The bold style starts one past the inbound text so the joining space is skipped. For
            // inbound text of length 10 the space is at index 10, so the style runs from 11 to the
            // builder's current length, which is the end of tapText.
            addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                ),
                inboundText.length + 1,
                length
            )
        }.toAnnotatedString()

    init {
        viewModelScope.launch {
            // bannerMode is set before the switch, so it follows every mode, including modes that
            // leave the text unchanged.
            chatRepository.observeBannerMode().collectLatest { mode ->
                bannerMode.value = mode
                when (mode) {
                    ChatBannerMode.INBOUND,
                    ChatBannerMode.INBOUND_NOT_LOGGED -> {
                        bannerText.value = buildBannerText(
                            string.getString(StringKey.CHAT_BANNER_INBOUND),
                            string.getString(StringKey.CHAT_BANNER_INBOUND_TAP)
                        )
                    }

                    ChatBannerMode.OUTBOUND,
                    ChatBannerMode.OUTBOUND_NOT_LOGGED -> {
                        bannerText.value = buildBannerText(
                            string.getString(StringKey.CHAT_BANNER_OUTBOUND),
                            string.getString(StringKey.CHAT_BANNER_OUTBOUND_TAP)
                        )
                    }

                    else -> Unit // NOOP
                }
            }
        }
    }

    fun getBannerMode(): StateFlow<ChatBannerMode?> = bannerMode

    fun getBannerText(): StateFlow<AnnotatedString> = bannerTextFlow

    @JvmName("chatStateFlow") // the property chatState has the getter name
    fun getChatState(): SharedFlow<ChatAction> = chatState

    fun isNewChatEnabled(): Boolean = newChatEnabled

    fun isChatEnabled(): Boolean = chatEnabled

    fun trackScreen(name: ScreenName) = chatRepository.setScreen(name)

    /**
     * Chooses between a new chat and the old chats using the flag captured at construction.
     */
    fun openChat() {
        if (newChatEnabled) {
            startNewChat()
        } else {
            showOldChats()
        }
    }

    fun showOldChats() = chatRepository.openOldChat()

    fun startNewChat() = chatRepository.showChat()

    fun handleUri(uri: Uri?) {
        if (uri != null) {
            chatNavigation.openLink(uri)
        } else {
            // emit suspends, so it runs in viewModelScope and is cancelled along with the view
            // model.
            viewModelScope.launch {
                events.emit(
                    Event.Error(
                        string.getString(
                            StringKey.CHAT_BANNER_ERROR_URL
                        )
                    )
                )
            }
        }
    }

    fun startYmChat(ymChat: YMChat) {
        chatNavigation.startChatbot(ymChat)
    }

    fun onRefresh() = chatRepository.onChatOpened()
}
