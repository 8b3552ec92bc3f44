/*
 * Draws the promoted-match card on the home screen from a
 * TopEventListViewModel.State.PromotedMatch. The whole card is clickable and forwards taps to
 * state.onClicked. Inside it, an optional background image and live ticker are layered under a
 * padded column that holds the header, the team names with score, an optional progress bar and the
 * odds matrix. MatchSubHeader keeps the two decorative team lines at the same width by feeding
 * measured widths back into Compose state.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fortuna.core.compose.ui.HtmlText
import fortuna.core.compose.ui.MatchProgress
import fortuna.core.odds.ui.OddMatrix
import fortuna.core.teamicon.ui.TeamIcon
import fortuna.feature.home.presentation.TopEventListViewModel
import melnotro.resources.R
import melnotro.theme.FortunaTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotedMatchCard(
    liveText: String,
    state: TopEventListViewModel.State.PromotedMatch,
    modifier: Modifier = Modifier,
) = Card(
    onClick = { state.onClicked() },
    modifier = modifier,
    shape = RoundedCornerShape(12.dp),
    backgroundColor = FortunaTheme.colors.backgroundInverted,
) {
    // Box children are drawn in order, so the background image goes first and stays underneath the
    // ticker and the match content.
    Box(Modifier.fillMaxSize()) {
        // With no background URL, nothing is drawn here and the card's inverted background colour
        // shows through.
        state.backgroundUrl?.let {
            BackgroundImage(it)
        }

        if (state.isLive) {
            LiveTicker(liveText)
        }

        // SpaceBetween pushes the header group to the top and the progress bar and odds buttons to
        // the bottom of whatever height the caller gives the card.
        Column(
            Modifier.padding(10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // MatchSubHeader emits a Row, a Spacer and a score Text straight into this column, so
            // all three stack here and are centred horizontally.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                MatchHeader(state)
                Spacer(Modifier.requiredHeight(3.dp))
                MatchSubHeader(state)
            }

            Column {
                // The progress branch takes 8dp top padding, a 2dp bar and 8dp bottom padding,
                // which is 18dp in all. The 18dp spacer in the else branch matches that, so the
                // odds buttons stay at the same height with or without progress.
                if (state.progress != null) {
                    MatchProgress(
                        Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth()
                            .requiredHeight(2.dp)
                            .clip(CircleShape),
                        state.progress
                    )
                } else {
                    Spacer(Modifier.requiredHeight(18.dp))
                }
                MatchButtons(state.oddButtons)
            }
        }
    }
}

/**
 * The BoxScope receiver makes matchParentSize available, so the image fills the card's Box without
 * changing its measured size. Crop fills that area and trims the overflow.
 */
@Composable
private fun BoxScope.BackgroundImage(
    url: String,
) = AsyncImage(
    ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build(),
    contentDescription = null,
    modifier = Modifier.matchParentSize(),
    alignment = Alignment.Center,
    contentScale = ContentScale.Crop,
)

/**
 * Draws a rounded pill holding the live label and a play icon. The 10dp outer padding keeps it off
 * the card's top-start corner.
 */
@Composable
private fun LiveTicker(
    liveText: String,
) = Box(Modifier.padding(10.dp)) {
    Row(
        Modifier
            .background(
                color = FortunaTheme.colors.textInverted,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(start = 6.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            liveText,
            modifier = Modifier.padding(end = 3.dp),
            style = FortunaTheme.texts.title.copy(fontSize = 10.sp),
            color = FortunaTheme.colors.textPrimary,
        )
        Image(
            painterResource(R.drawable.ic_play),
            contentDescription = "",
        )
    }
}

/**
 * Places the two participant icons on either side of a centred column. That column holds the
 * HTML-rendered title above the subtitle.
 */
@Composable
private fun MatchHeader(
    state: TopEventListViewModel.State.PromotedMatch,
) = Row(
    Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
) {
    ParticipantImage(state.participant1)
    Column(
        Modifier.padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HtmlText(
            html = state.title,
            textStyle = FortunaTheme.texts.body.copy(fontSize = 13.sp, lineHeight = 13.sp),
            color = FortunaTheme.colors.textInverted,
        )
        Text(
            state.subtitle,
            color = FortunaTheme.colors.textInverted,
            style = FortunaTheme.texts.title.copy(fontSize = 17.sp, lineHeight = 17.sp),
            textAlign = TextAlign.Center,
        )
    }
    ParticipantImage(state.participant2)
}

/**
 * Draws both team names split by a short dash, each with a decorative line on its outer side, and
 * then the score underneath.
 */
@Composable
private fun MatchSubHeader(state: TopEventListViewModel.State.PromotedMatch) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val density = LocalDensity.current
        // Raw widths start at 0dp, meaning not yet measured. Normalized widths start at 57dp, so
        // both lines have a width to draw at before any measurement arrives.
        var leftImageWidth by remember { mutableStateOf(0.dp) }
        var leftImageWidthNormalized by remember { mutableStateOf(57.dp) }
        var rightImageWidth by remember { mutableStateOf(0.dp) }
        var rightImageWidthNormalized by remember { mutableStateOf(57.dp) }

        // Both team-line images get the same width once both sides have been measured
        LaunchedEffect(leftImageWidth, rightImageWidth) {
            // Runs again whenever either measured width changes. It does nothing until both sides
            // have reported a width other than zero.
            if (leftImageWidth != 0.dp && rightImageWidth != 0.dp) {
                // Worked cases: left 40dp and right 57dp gives 40dp. Left 57dp and right 40dp
                // gives 40dp. Left 3dp and right 3dp gives 0dp, because the smaller width is under
                // 4dp. Left 2dp and right 10dp gives 2dp, because the first branch has no 4dp
                // check.
                val normalizedWidth = if (leftImageWidth < rightImageWidth) {
                    leftImageWidth
                } else {
                    val smallest = if (leftImageWidth > rightImageWidth) rightImageWidth else leftImageWidth
                    if (smallest < 4.dp) 0.dp else smallest
                }
                // Both sides take the same value, so the two lines stay the same width.
                leftImageWidthNormalized = normalizedWidth
                rightImageWidthNormalized = normalizedWidth
            }
        }

        //LeftTeam
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This box takes the half's leftover width after the spacer and name. CenterEnd pushes
            // the line against the name.
            Box(
                Modifier
                    .weight(1f)
                    .requiredHeight(3.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Image(
                    painterResource(R.drawable.ic_teamlines_left),
                    contentDescription = "",
                    modifier = Modifier
                        .requiredHeight(3.dp)
                        .requiredWidth(leftImageWidthNormalized)
                        .onGloballyPositioned {
                            // Converts the reported pixel width to dp through the current density.
                            // This writes state, which restarts the LaunchedEffect above.
                            leftImageWidth = with(density) { it.size.width.toDp() }
                        },
                    contentScale = ContentScale.FillBounds,
                )
            }

            Spacer(Modifier.requiredWidth(12.dp))

            Text(
                state.participant1.title,
                style = FortunaTheme.texts.title.copy(fontSize = 15.sp, lineHeight = 16.sp),
                color = FortunaTheme.colors.textInverted,
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }

        // Draws a 5dp by 1.69dp rounded dash between the names, with 16dp of space on each side.
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .requiredWidth(5.dp)
                .requiredHeight(1.69.dp)
                .align(Alignment.CenterVertically)
                .background(FortunaTheme.colors.textInverted, RoundedCornerShape(1.dp))
        )

        //RightTeam
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                state.participant2.title,
                style = FortunaTheme.texts.title.copy(fontSize = 15.sp, lineHeight = 16.sp),
                color = FortunaTheme.colors.textInverted,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )

            Spacer(Modifier.requiredWidth(12.dp))

            // Mirrors the left side: CenterStart keeps the right line against the second
            // participant's name.
            Box(
                Modifier
                    .weight(1f)
                    .requiredHeight(3.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Image(
                    painterResource(R.drawable.ic_teamlines_right),
                    contentDescription = "",
                    modifier = Modifier
                        .requiredHeight(3.dp)
                        .requiredWidth(rightImageWidthNormalized)
                        .onGloballyPositioned {
                            rightImageWidth = with(density) { it.size.width.toDp() }
                        },
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }

    // This spacer and the score text sit outside the Row, so they land in the caller's column
    // under the team names.
    Spacer(Modifier.requiredHeight(5.dp))

    Text(
        state.score,
        textAlign = TextAlign.Center,
        style = FortunaTheme.texts.body.copy(fontSize = 14.sp, lineHeight = 15.sp),
        color = FortunaTheme.colors.textInverted,
    )
}

/**
 * Overlays a red-card badge on the 32dp team icon. It shows only when the participant's count is
 * above zero.
 */
@Composable
private fun ParticipantImage(
    participant: TopEventListViewModel.State.PromotedMatch.Participant,
) = Box(contentAlignment = Alignment.Center) {
    TeamIcon(participant.icon, Modifier.requiredSize(32.dp))

    if (participant.redCardsCount > 0) {
        Box(contentAlignment = Alignment.CenterEnd) {
            // A count of 1 picks the single-card drawable and any higher count picks the double
            // one. The description reads like "2_red_cards". Color.Unspecified keeps the
            // drawable's own colours.
            Icon(
                painterResource(if (participant.redCardsCount == 1) R.drawable.ic_red_card_single else R.drawable.ic_red_card_double),
                contentDescription = "${participant.redCardsCount}_red_cards",
                Modifier.wrapContentHeight(Alignment.Bottom),
                tint = Color.Unspecified
            )
            // The number is printed over the double-card drawable only, because a count of one is
            // shown by the single-card drawable.
            if (participant.redCardsCount > 1) {
                Text(
                    participant.redCardsCount.toString(),
                    Modifier.padding(1.dp),
                    color = FortunaTheme.colors.textOnAccent,
                    style = FortunaTheme.texts.label.copy(fontSize = 11.sp),
                )
            }
        }
    }
}

/**
 * Passes the odds state and both click callbacks straight to OddMatrix, which does its own layout.
 */
@Composable
private fun MatchButtons(oddButtons: TopEventListViewModel.State.PromotedMatch.OddButtons) {
    OddMatrix(
        state = oddButtons.state,
        onClick = oddButtons.onClicked,
        onLongClick = oddButtons.onLongClicked
    )
}
