package melnotro.chat

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.text.AnnotatedString
import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.chat.presentation.ChatViewModel

/**
 * What the chat banner provider created for one screen: its view model, the banner mode (null
 * while there is no banner), the last UI event, the scaffold that shows snackbars and the text.
 */
class ChatBannerState(
    val viewModel: ChatViewModel,
    val mode: ChatBannerMode?,
    val uiEvent: ChatViewModel.Event,
    val scaffoldState: ScaffoldState,
    val bannerText: AnnotatedString,
)
