package melnotro.chatbanner

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.text.AnnotatedString
import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.chat.presentation.ChatViewModel

/** A chat banner's state: its view model, mode (null: no banner), last event, scaffold and text. */
class ChatBannerState(
    val viewModel: ChatViewModel,
    val mode: ChatBannerMode?,
    val uiEvent: ChatViewModel.Event,
    val scaffoldState: ScaffoldState,
    val bannerText: AnnotatedString,
)
