package melnotro.chat

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.text.AnnotatedString
import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.chat.presentation.ChatViewModel

/**
 * What the chat banner shows on a screen: the chat view model it acts on, the banner's mode (null
 * while there is no banner), the last event, the scaffold that shows its snackbars and the text.
 */
class ChatBannerState(
    val viewModel: ChatViewModel,
    val mode: ChatBannerMode?,
    val uiEvent: ChatViewModel.Event,
    val scaffoldState: ScaffoldState,
    val bannerText: AnnotatedString,
)
