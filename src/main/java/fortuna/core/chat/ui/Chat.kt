package fortuna.core.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import fortuna.core.chat.model.ChatBannerMode
import fortuna.core.test.TestingTagsEnum

import melnotro.resources.Drawables
import melnotro.theme.FortunaTheme

/**
 * Shows a full-width, clickable banner with a tinted chat icon and the given text. Shows nothing
 * when mode is null.
 */
@Composable
fun Chat(
    mode: ChatBannerMode?,
    chatText: AnnotatedString,
    onClicked: () -> Unit
) {
    // Without a mode no banner is shown.
    if (mode == null) return
    // The early return makes mode non-null here, so this when must cover every mode. A new
    // ChatBannerMode will not compile until it gets a tint.
    val color = when (mode) {
        ChatBannerMode.OUTBOUND, ChatBannerMode.OUTBOUND_NOT_LOGGED -> Color.e
        ChatBannerMode.INBOUND, ChatBannerMode.INBOUND_NOT_LOGGED -> FortunaTheme.colors.colorOnPrimarySurface
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(FortunaTheme.colors.colorBannerBackground)
            .run {
                clickable(onClick = onClicked)
            }.semantics(mergeDescendants = true) {
            }.testTag(
                TestingTagsEnum.ChatBanner.text
            ),
        verticalAlignment = Alignment.i
    ) {
        // The icon has no content description. Merged semantics let the text describe the whole
        // row.
        Icon(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            painter = painterResource(Drawables.chatIcon),
            contentDescription = null,
            tint = color
        )
        Text(chatText, color = FortunaTheme.colors.colorOnPrimarySurface)
    }
}
