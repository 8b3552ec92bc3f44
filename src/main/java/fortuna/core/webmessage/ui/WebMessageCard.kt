/*
 * Draws a web message card: a header row with a caller-supplied icon, a bold title and an optional
 * close control, followed by a description that is cut to a line limit and can be opened and
 * closed when it overflows. The card paints its own solid color with a darkening gradient blended
 * over it. That same color is passed down so the fade over cut-off text matches the card. Small
 * helpers turn the message state's icon and background values into drawables and theme colors, and
 * provide a close button that callers can pass into the card's slots.
 */
package fortuna.core.webmessage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.theme.LocalFortunaColors
import fortuna.core.webmessage.presentation.WebMessagesOverviewState
import fortuna.core.webmessage.presentation.WebMessagesOverviewState.WebMessage.Background
import melnotro.ui.R as UiR

/**
 * icon and closeIcon are composable slots. maxLines limits the description only while it is
 * closed, and background is both painted behind the card and reused for the description's fade.
 */
@Composable
fun WebMessageCard(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    closeIcon: @Composable () -> Unit,
    maxLines: Int,
    isCloseVisible: Boolean,
    background: Color,
    title: String,
    description: String,
) {
    Column(
        modifier =
            modifier
                .drawWithContent {
                    // Solid background with a dark gradient blended over it, content drawn on top
                    drawRect(color = background)
                    // A black-to-transparent vertical gradient at 0.4 alpha in Overlay blend
                    // darkens the top of the card and fades out toward the bottom.
                    drawRect(
                        brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent)),
                        alpha = 0.4f,
                        blendMode = BlendMode.Overlay,
                    )
                    drawContent()
                },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            // weight(1f) gives the title all the width left after the icon and close control, so
            // the close control stays at the row's end even with a long title.
            Text(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp).weight(1f),
                text = title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
            )
            if (isCloseVisible) {
                closeIcon()
            }
        }
        // The card color is forwarded so the fade gradient over cut-off text blends into the card
        // rather than showing a seam.
        CollapsibleDescription(description = description, maxLines = maxLines, background)
    }
}

@Composable
private fun CollapsibleDescription(
    description: String,
    maxLines: Int,
    background: Color,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Both states are keyed on description and maxLines, so new text or a new limit resets the
        // card to closed and measures overflow again.
        var isDescriptionExpanded by remember(description, maxLines) { mutableStateOf(false) }
        // Three states: null means the closed layout has not been measured yet, true means text
        // was cut, and false means it fit.
        var didOverflowHeight by remember(description, maxLines) { mutableStateOf<Boolean?>(null) }

        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom =
                            if (isDescriptionExpanded) {
                                // The bottom padding leaves room under the text for the arrow
                                // overlay: 40dp when open, 32dp when closed but cut, and 20dp when
                                // no toggle is shown.
                                40.dp
                            } else if (didOverflowHeight == true) {
                                32.dp
                            } else {
                                20.dp
                            },
                    ),
            text = description,
            color = Color.White,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isDescriptionExpanded) Int.MAX_VALUE else maxLines,
            onTextLayout = {
                // Only the first (collapsed) layout decides whether the toggle is shown
                if (didOverflowHeight == null) {
                    // Only the first result is kept because an opened description lays out with no
                    // line limit and reports no overflow. Recording that result would hide the
                    // toggle and leave the text stuck open.
                    didOverflowHeight = it.didOverflowHeight
                }
            },
        )
        // Remembered so the clickable keeps one interaction source across recompositions. Together
        // with indication = null, taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The toggle exists only if the closed layout cut the text.
        if (didOverflowHeight == true) {
            // When closed, 30dp of top padding plus a transparent-to-card-color gradient fade the
            // last visible lines, and the whole strip is tappable. When open, the gradient is
            // fully transparent and the padding drops to 0, so only the arrow area remains.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            brush =
                                Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, background),
                                ),
                            alpha = if (isDescriptionExpanded) 0f else 1f,
                        ).padding(top = if (isDescriptionExpanded) 0.dp else 30.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { isDescriptionExpanded = !isDescriptionExpanded },
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The arrow turns 180 degrees while the description is open.
                Icon(
                    painter = painterResource(id = UiR.drawable.ic_arrow),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(16.dp)
                            .size(18.dp)
                            .rotate(if (isDescriptionExpanded) 180f else 0f),
                    tint = Color.White,
                )
            }
        }
    }
}

@Composable
fun CloseIcon(onClick: () -> Unit) {
    // The 8dp x offset shifts the button into the header row's 16dp end padding.
    IconButton(
        modifier =
            Modifier
                .offset(x = 8.dp),
        onClick = onClick,
    ) {
        Icon(
            painterResource(UiR.drawable.ic_cross),
            null,
            tint = Color.White,
        )
    }
}

@Composable
fun ToIconComposable(icon: WebMessagesOverviewState.WebMessage.Icon) {
    // The when has no else branch, so it must cover every Icon value. Adding a value without a
    // drawable here fails to compile.
    val iconRes =
        when (icon) {
            WebMessagesOverviewState.WebMessage.Icon.ERROR -> UiR.drawable.ic_error
            WebMessagesOverviewState.WebMessage.Icon.WARNING -> UiR.drawable.ic_warning
            WebMessagesOverviewState.WebMessage.Icon.INFO -> UiR.drawable.ic_info
        }
    Icon(
        modifier =
            Modifier
                .padding(4.dp)
                .size(24.dp),
        painter = painterResource(id = iconRes),
        tint = Color.White,
        contentDescription = null,
    )
}

/**
 * Composable because it reads colors from the LocalFortunaColors composition local. Each
 * Background value maps to its own theme color.
 */
@Composable
fun Background.toColor(): Color =
    when (this) {
        Background.EMERGENCY -> LocalFortunaColors.current.webMessageEmergency
        Background.CRITICAL_ERROR -> LocalFortunaColors.current.webMessageCriticalError
        Background.ERROR -> LocalFortunaColors.current.webMessageError
        Background.INFO -> LocalFortunaColors.current.webMessageInfo
        Background.MARKETING -> LocalFortunaColors.current.webMessageMarketing
    }
