/*
 * Shows a stack of dismissible web messages whose state comes from a view model supplied by Koin.
 * WebMessagesOverview collects that state and passes visibility, the message list, maxLines and
 * the view model's closeMessage to WebMessagesOverviewInternal. That function draws one
 * WebMessageCard per message inside a Column with rounded bottom corners. The caller supplies the
 * icon and close-button slots, and each close slot gets a lambda bound to its own message id. The
 * private helpers below build sample messages and placeholder icons.
 */
package fortuna.core.webmessage.ui

import androidx.compose.material.icons.filled.Close
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import fortuna.core.webmessage.model.WebMessage
import fortuna.core.webmessage.presentation.WebMessagesOverviewState
import fortuna.core.webmessage.presentation.WebMessagesOverviewViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun WebMessagesOverview(
    modifier: Modifier = Modifier,
    viewModel: WebMessagesOverviewViewModel = koinViewModel(),
    composableFor: @Composable (WebMessagesOverviewState.WebMessage.Icon) -> Unit = {},
    closeIcon: @Composable (onClick: () -> Unit) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers a
    // recomposition with the fields read below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A method reference is passed down, so the inner composable and the cards only see an id
    // callback and never the view model.
    WebMessagesOverviewInternal(
        areWebMessagesVisible = state.areWebMessagesVisible,
        webMessages = state.webMessages,
        maxLines = state.maxLines,
        onClose = viewModel::closeMessage,
        composableFor = composableFor,
        closeIcon = closeIcon,
        modifier = modifier,
    )
}

@Composable
private fun WebMessagesOverviewInternal(
    areWebMessagesVisible: Boolean,
    webMessages: List<WebMessagesOverviewState.WebMessage>,
    modifier: Modifier = Modifier,
    composableFor: @Composable (WebMessagesOverviewState.WebMessage.Icon) -> Unit = {},
    closeIcon: @Composable (onClick: () -> Unit) -> Unit = {},
    onClose: (WebMessage.Id) -> Unit,
    maxLines: Int,
) {
    // When this is false nothing is emitted at all, so the caller's modifier is not applied and
    // the overview takes up no space.
    if (areWebMessagesVisible) {
        Column(
            // Only the bottom corners are rounded
            modifier = modifier
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
                .animateContentSize(),
        ) {
            // Keying each card by id ties its composition state to that message rather than to its
            // position. When a message is closed, the cards below keep their own state, and
            // animateContentSize animates the Column's height shrinking.
            webMessages.forEach { webMessage ->
                key(webMessage.id) {
                    // The same maxLines from state applies to every card, and each card's
                    // background enum is turned into a Color here.
                    WebMessageCard(
                        modifier = Modifier.fillMaxWidth(),
                        icon = { composableFor(webMessage.icon) },
                        closeIcon = { closeIcon { onClose(webMessage.id) } },
                        maxLines = maxLines,
                        isCloseVisible = webMessage.isCloseVisible,
                        background = webMessage.background.toColor(),
                        title = webMessage.title,
                        description = webMessage.description,
                    )
                }
            }
        }
    }
}

/**
 * Every message gets id 0 unless one is passed, so give distinct ids when building several,
 * because the list is keyed by id.
 */
private fun createWebMessage(
    id: Int = 0,
    icon: WebMessagesOverviewState.WebMessage.Icon = WebMessagesOverviewState.WebMessage.Icon.INFO,
    background: WebMessagesOverviewState.WebMessage.Background = WebMessagesOverviewState.WebMessage.Background.INFO,
    isCloseVisible: Boolean = true,
    title: String = "INFO",
    description: String = disinfectionMessage(),
) = WebMessagesOverviewState.WebMessage(
    WebMessage.Id(id),
    icon,
    background,
    isCloseVisible,
    title,
    description,
)

/**
 * Produces three copies joined by single newlines, and each copy already contains its own blank
 * line.
 */
private fun tripleDisinfectionMessage(): String {
    val disinfectionMessage = disinfectionMessage()
    return "$disinfectionMessage\n$disinfectionMessage\n$disinfectionMessage"
}

private fun disinfectionMessage() =
    "Dear clients, due to the current epidemiological situation, our branches are always thoroughly disinfected before the end of opening hours to ensure your safety. \n\nThank you for your understanding"

/**
 * The icon argument is ignored, so every variant draws the same white 18 dp Close glyph.
 */
@Composable
private fun MockIconComposable(icon: WebMessagesOverviewState.WebMessage.Icon) {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.Filled.Close,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Color.White,
    )
}

@Composable
private fun MockCloseIcon() {
    // Both onClick and the inner clickable are empty, so tapping does nothing. Padding comes after
    // size, so 4 dp per side leaves 10 dp of the 18 dp box for the glyph.
    IconButton(onClick = { }) {
        Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.Close,
            contentDescription = "Icon",
            modifier = Modifier
                .clickable { }
                .size(width = 18.dp, height = 18.dp)
                .padding(
                    PaddingValues(
                        start = 4.dp,
                        top = 4.dp,
                        end = 4.dp,
                        bottom = 4.dp,
                    ),
                ),
            tint = Color.White,
        )
    }
}
