/*
 * Renders one premade card from a PremadeAkoState. The card is a fixed-height box painted with a
 * drawable chosen by the state's color. The event name and description sit at the top, and a
 * bottom row holds the booster badge, the date, an optional struck-through previous value and a
 * tappable value tile. Data flows one way from the state: the card keeps nothing of its own and
 * reports taps by handing the same state object back to onClick or onLongClick. A value of exactly
 * -1.0 turns the tile into a locked, disabled tile.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.feature.home.presentation.PremadeAkoState
import melnotro.theme.FortunaTheme
import melnotro.ui.R

/**
 * Both callbacks default to no-op lambdas, so display-only callers can omit them. Each receives
 * the whole state rather than an id.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PremadeAkoCard(
    state: PremadeAkoState,
    onClick: (PremadeAkoState) -> Unit = { },
    onLongClick: (PremadeAkoState) -> Unit = { }
) {

    // The when covers every enum constant and has no else branch, so adding a Color constant will
    // not compile until a drawable is mapped for it here.
    val backgroundDrawable = when (state.color) {
        PremadeAkoState.Color.RED -> R.drawable.premade_red
        PremadeAkoState.Color.GREEN -> R.drawable.premade_green
        PremadeAkoState.Color.ORANGE -> R.drawable.premade_orange
        PremadeAkoState.Color.BLUE -> R.drawable.premade_blue
        PremadeAkoState.Color.DARK -> R.drawable.premade_dark
        PremadeAkoState.Color.PURPLE -> R.drawable.premade_purple
    }
    // FillBounds stretches the drawable to the box without keeping its aspect ratio. The height is
    // fixed at 160dp, while the width comes from the parent's constraints.
    Box(
        modifier = Modifier
            .paint(
                painter = painterResource(backgroundDrawable),
                contentScale = ContentScale.FillBounds
            )
            .height(160.dp)
    ) {
        Column(
            modifier = Modifier.Companion.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {

            // weight(1f) gives this text block all vertical space left over after the bottom row
            // is measured, which pins that row to the card's bottom edge.
            Column(
                modifier = Modifier.Companion
                    .weight(1.0f)
            ) {

                // With maxLines set and no overflow argument, Text uses its default clipping, so a
                // longer name is cut after two lines without an ellipsis.
                Text(
                    text = state.eventName,
                    color = FortunaTheme.colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    maxLines = 2,
                )
                Text(
                    text = state.description,
                    color = FortunaTheme.colors.textPrimary,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    maxLines = 2,
                    modifier = Modifier.Companion.padding(top = 6.dp),
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.Top
            ) {

                // This is the only weighted child in the Row, so it takes all width left after the
                // fixed 76dp boxes, whatever the weight number is.
                Column(
                    modifier = Modifier.Companion.weight(3.0f)
                ) {
                    // The negative spacing pulls the booster icon 8dp back over the badge's end,
                    // so the two overlap.
                    Row(
                        verticalAlignment = Alignment.Companion.Top,
                        horizontalArrangement = Arrangement.spacedBy((-8).dp, Alignment.Companion.Start)
                    ) {
                        Text(
                            text = state.oddBoosterText,
                            modifier = Modifier.Companion
                                .height(20.dp)
                                .background(
                                    color = FortunaTheme.colors.surface,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
                            color = FortunaTheme.colors.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )

                        Icon(
                            painter = painterResource(R.drawable.ic_booster),
                            contentDescription = "image description",
                            tint = FortunaTheme.colors.surface,
                        )
                    }

                    Text(
                        text = state.date,
                        color = FortunaTheme.colors.textPrimary,
                    )
                }

                // The previous value appears only when it is positive and strictly below the
                // current value. For example, a previous 1.5 with a value of 2.0 shows it, while a
                // previous 0, 2.0 or 2.5 hides it.
                if (state.previousValue > 0 && state.previousValue < state.value) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.Companion
                            .width(76.dp)
                            .height(40.dp),
                    ) {

                        Text(
                            text = state.previousValue.toString(),
                            color = FortunaTheme.colors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )

                        // Line Canvas
                        Canvas(
                            modifier = Modifier.Companion
                                .matchParentSize()
                        ) {

                            // size is the canvas size in pixels and matches the parent's 76x40dp
                            // box. At density 2 that is 152x80, so the line runs from (122, 40) to
                            // (30, 50). The start y of 40 is in raw pixels and does not scale with
                            // density.
                            val width = size.width
                            val height = size.height

                            // Draw the line from top-right to bottom-left
                            drawLine(
                                color = Color.White,
                                start = Offset(width - 30f, 40f), // Start from the top-right corner
                                end = Offset(30f, height - 30f), // End at the bottom-left corner
                                strokeWidth = 4f
                            )
                        }
                    }
                }

                // The locked check comes before selected. A locked, selected card therefore gets a
                // transparent fill, while strokeColor below still gives it the primaryVariant
                // border.
                val backgroundColor = when {
                    state.value == -1.0 -> Color.Transparent
                    state.selected -> FortunaTheme.colors.primaryVariant
                    else -> FortunaTheme.colors.surface
                }
                val strokeColor = if (state.selected) FortunaTheme.colors.primaryVariant else FortunaTheme.colors.outline

                // combinedClickable comes after width and height, so its touch area covers the
                // full 76x40dp tile. Its enabled flag blocks both click and long click when the
                // value is -1.0, so neither callback fires for a locked tile.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.Companion
                        .background(
                            color = backgroundColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = strokeColor,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .width(76.dp)
                        .height(40.dp)
                        .combinedClickable(
                            enabled = state.value != -1.0,
                            onClick = {
                                onClick(state)
                            },
                            onLongClick = {
                                onLongClick(state)
                            }
                        ),
                ) {
                    // This is an exact Double comparison against -1.0, so only that value shows
                    // the lock icon. The icon has no content description.
                    if (state.value == -1.0) {
                        androidx.compose.material3.Icon(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = null,
                            tint = FortunaTheme.colors.outline,
                        )
                    } else {
                        // Double.toString keeps at least one decimal place, so a value of 2.0
                        // shows as "2.0" and 1.85 shows as "1.85".
                        androidx.compose.material3.Text(
                            text = state.value.toString(),
                            color = FortunaTheme.colors.onSurface,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
