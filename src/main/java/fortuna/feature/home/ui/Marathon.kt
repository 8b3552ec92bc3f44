/*
 * Draws a fixed-height marathon summary card from a MarathonState. The two public Marathon
 * overloads build the same Card and differ only in whether it reacts to clicks. Both delegate to
 * MarathonContent, which places a title, a state icon, the rules text and optional players and
 * days badges in a ConstraintLayout. The layoutId strings on those children must match the
 * createRefFor names in marathonConstraints, since that is the only link between a child and its
 * constraints.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.layoutId

import fortuna.core.compose.ui.ProgressCircle
import fortuna.feature.home.presentation.MarathonState

import melnotro.resources.R
import melnotro.theme.FortunaTheme

/**
 * Non-clickable card. A call that passes only modifier and marathon resolves to this overload,
 * because Kotlin prefers the candidate that needs no default arguments.
 */
@Composable
fun Marathon(
    modifier: Modifier,
    marathon: MarathonState,
) {
    Card(
        modifier = modifier.height(120.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = FortunaTheme.colors.primary,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        MarathonContent(marathon)
    }
}

/**
 * Clickable card. The opt-in is required because the onClick Card overload is marked experimental.
 * The callback defaults to doing nothing, so callers must pass it explicitly to pick this
 * overload.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Marathon(
    modifier: Modifier,
    marathon: MarathonState,
    onMarathonClicked: (MarathonState.Id) -> Unit = {},
) {
    Card(
        onClick = { onMarathonClicked(MarathonState.Id(marathon.id)) },
        modifier = modifier.height(120.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = FortunaTheme.colors.primary,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        MarathonContent(marathon)
    }
}

/**
 * Shared body of both overloads. It draws its own background, so it covers the Card's container
 * colour inside the 8dp padding.
 */
@Composable
private fun MarathonContent(marathon: MarathonState) {
    val constraints = marathonConstraints()
    ConstraintLayout(
        constraints,
        modifier =
            Modifier
                .background(FortunaTheme.colors.primaryBackground)
                .fillMaxWidth()
                .padding(8.dp),
    ) {
        // The "title" id anchors every other child, because each of them is constrained below
        // title.bottom.
        Text(
            modifier = Modifier.layoutId("title").padding(start = 8.dp, top = 4.dp),
            text = marathon.title,
            color = FortunaTheme.colors.primaryForeground,
            style = FortunaTheme.typography.labelLarge,
        )
        Image(
            painter = painterResource(
                when (marathon.icon) {
                    MarathonState.StateIcon.RUNNING -> R.drawable.icon_marathon_process
                    MarathonState.StateIcon.UNQUALIFIED -> R.drawable.icon_marathon_excluded
                    MarathonState.StateIcon.INFO -> R.drawable.icon_marathon_info
                },
            ),
            contentDescription = "State",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .layoutId("icon")
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .size(44.dp),
        )
        // The Row takes its width and height from the "text" constraints. The rules text is
        // centred vertically in that band and cut to three lines with an ellipsis.
        Row(
            modifier = Modifier.layoutId("text").padding(horizontal = 8.dp),
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = marathon.rules,
                color = FortunaTheme.colors.primaryForeground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = FortunaTheme.typography.bodyMedium,
            )
        }

        // The players badge is composed only when showPlayers is set.
        if (marathon.showPlayers) {
            Column(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .layoutId("players"),
                verticalArrangement = Arrangement.Top,
            ) {
                Box {
                    // This Box is an empty 44dp circle outline. The count Text in the same outer
                    // Box is aligned to the top centre with 8dp top padding, so it sits over the
                    // upper part of the ring, which starts 12dp down.
                    Box(
                        modifier =
                            Modifier
                                .padding(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 4.dp)
                                .size(size = 44.dp)
                                .border(
                                    BorderStroke(1.dp, FortunaTheme.colors.separationDark),
                                    CircleShape,
                                ),
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp).align(Alignment.TopCenter),
                        text = marathon.players.toString(),
                        color = FortunaTheme.colors.primaryForeground,
                        style = marathonTextStyle(),
                    )
                }
                // The caption under the badge is centred horizontally within the Column.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = FortunaTheme.colors.secondaryForeground,
                    text = marathon.playersTitle,
                    style = FortunaTheme.typography.labelMedium,
                )
            }
        }

        // The days badge mirrors the players badge, but it swaps the plain ring for a progress
        // ring.
        if (marathon.showDays) {
            Column(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .layoutId("days"),
                verticalArrangement = Arrangement.Top,
            ) {
                Box(
                    modifier = Modifier.wrapContentSize(),
                ) {
                    // The progress is the number of elapsed days. For example, daysTotal 30 and
                    // daysRemaining 12 give progress 18 of 30, while the overlaid label shows the
                    // 12 remaining.
                    ProgressCircle(
                        modifier =
                            Modifier
                                .padding(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 4.dp)
                                .size(size = 44.dp),
                        progress = marathon.daysTotal - marathon.daysRemaining,
                        total = marathon.daysTotal,
                        color = FortunaTheme.colors.separationDark,
                        foregroundColor = FortunaTheme.colors.superiorColor,
                        strokeWidth = 5.dp,
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp).align(Alignment.TopCenter),
                        text = marathon.daysRemaining.toString(),
                        color = FortunaTheme.colors.primaryForeground,
                        style = marathonTextStyle(),
                    )
                }
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = FortunaTheme.colors.secondaryForeground,
                    text = marathon.daysTitle,
                    style = FortunaTheme.typography.labelMedium,
                )
            }
        }
    }
}

/**
 * The bold 14sp style is shared by the numbers in both badges, so they look the same.
 */
private fun marathonTextStyle(): TextStyle =
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        letterSpacing = 1.25.sp,
    )

/**
 * The constraints lay out a title row across the top. Under it, the icon is on the left, the days
 * badge is at the right edge, the players badge sits just left of days, and the rules text fills
 * the space between the icon and players.
 */
private fun marathonConstraints() =
    ConstraintSet {
        val title = createRefFor("title")
        val icon = createRefFor("icon")
        val text = createRefFor("text")
        val players = createRefFor("players")
        val days = createRefFor("days")

        constrain(title) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

        // The icon's height, 44dp plus 12dp of vertical padding on each side (68dp), sets where
        // the text band ends.
        constrain(icon) {
            top.linkTo(title.bottom)
            start.linkTo(parent.start)
        }

        constrain(days) {
            top.linkTo(title.bottom)
            end.linkTo(parent.end)
        }

        // Players is chained to the start of days rather than to the parent, so the two badges
        // stay side by side at the right.
        constrain(players) {
            top.linkTo(title.bottom)
            end.linkTo(days.start)
        }

        // With fillToConstraints, the text box is exactly as wide as the gap from icon.end to
        // players.start. It is exactly as tall as the span from title.bottom to icon.bottom.
        constrain(text) {
            top.linkTo(title.bottom)
            bottom.linkTo(icon.bottom)
            start.linkTo(icon.end)
            end.linkTo(players.start)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
