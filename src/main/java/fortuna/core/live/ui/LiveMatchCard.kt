/*
 * Draws one live match as a Compose card: a header row with the live badge, game time, stream
 * icon, market count and favorite button, then an optional progress bar, two competitor rows, a
 * chip row and a pager of odds matrices. LiveMatchCard builds the layout and calls Competitor,
 * LiveLight and LiveMatchDetail for the smaller pieces. The card creates two pieces of state,
 * oddsPagerState and chipScrollState, and hands both to every ChipButton. Users cannot swipe the
 * pager, so the chips and that shared state are the only way to change the odds page. All user
 * actions leave the card through the callbacks, keyed by match id and sport id or by the tapped
 * odd.
 */
package fortuna.core.live.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.MatchProgress
import fortuna.core.compose.ui.circleShadow
import fortuna.core.odds.ui.OddMatrix
import fortuna.core.teamicon.ui.TeamIcon
import fortuna.core.test.TestingTagsEnum
import melnotro.icons.LiveMediaIcons
import app.live2.CompetitionDetail
import app.live2.LiveCompetitor
import app.live2.LiveMatch2
import melnotro.odds.MatchOddsItem
import melnotro.teamicon.BinderData
import melnotro.theme.FortunaTheme

/**
 * The card keeps no state of its own except the pager and chip scroll positions. Favorite, match
 * and odd taps are reported to the caller, and the card only changes when a new LiveMatch2 is
 * passed in.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun LiveMatchCard(
    modifier: Modifier,
    match: LiveMatch2,
    onFavoriteClicked: (String) -> Unit,
    onOddClicked: (MatchOddsItem) -> Unit,
    onMatchClicked: (String, String) -> Unit,
    onOddLongClicked: (MatchOddsItem) -> Unit
) {
    // A tap anywhere on the card opens the match. The favorite IconButton has its own click
    // handler, so taps on it go to onFavoriteClicked instead.
    Column(
        modifier =
            modifier
                .background(
                    FortunaTheme.colors.surfaceHigh
                )
                .clickable {
                    onMatchClicked(match.id, match.sportId)
                }
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .testTag(TestingTagsEnum.FentaLioMatchCardTopSection.text),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is an outlined pill: the border and clip share the same 12dp shape, and
            // the padding comes last so the label sits inside the outline.
            if (match.showLiveBadge) {
                LiveLight(
                    modifier =
                        Modifier
                            .border(
                                1.dp,
                                FortunaTheme.colors.onSurfaceHigh,
                                RoundedCornerShape(12.dp)
                            )
                            .clip(RoundedCornerShape(12.dp))
                            .padding(
                                horizontal = 4.dp,
                                vertical = 1.dp
                            ),
                    label = match.liveLabel
                )
            }
            // This gap is always added, even when the badge is hidden, so the game time never
            // touches the row's start padding.
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f, fill = true) gives the game time all the width left over. The stream
            // icon, market count, divider and favorite button stay at the end, and a long time
            // string is ellipsized instead of pushing them out.
            LiveMatchDetail(
                modifier = Modifier.weight(1f, true),
                competitionDetail = match.competitionDetail
            )
            // The stream icon brings its own trailing 8dp gap, so no empty space is left when
            // there is no stream.
            if (match.streamAvailable) {
                Icon(
                    modifier = Modifier.size(20.dp).testTag(TestingTagsEnum.FentaLioStreamIcon.text),
                    painter = painterResource(LiveMediaIcons.StreamIcon),
                    contentDescription = null,
                    tint = FortunaTheme.colors.onSurfaceHigh
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // marketCounts is already a display string, and an empty string hides the text along
            // with its end padding.
            if (match.marketCounts.isNotEmpty()) {
                Text(
                    modifier =
                        Modifier.padding(end = 8.dp).testTag(
                            TestingTagsEnum.FentaLioMarketCount.text
                        ),
                    text = match.marketCounts,
                    color = FortunaTheme.colors.onSurfaceHigh,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            // The Divider is sized into a 1.5dp by 14dp vertical bar in the primary color and
            // separates the favorite button from the information to its left.
            Divider(
                modifier =
                    Modifier
                        .width(1.5.dp)
                        .height(14.dp)
                        .background(color = FortunaTheme.colors.primary)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Lets the favorite button keep its 20dp size instead of the minimum touch target
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                IconButton(
                    modifier =
                        Modifier
                            .size(20.dp)
                            .testTag(TestingTagsEnum.FentaLioFavoritIcon.text),
                    onClick = {
                        onFavoriteClicked(
                            match.id
                        )
                    }
                ) {
                    // The model picks the drawable through isFavoriteIconRes. Tapping only reports
                    // match.id, so the icon changes only when the caller sends a match with a
                    // different resource.
                    Image(
                        painter = painterResource(match.isFavoriteIconRes),
                        contentDescription = ""
                    )
                }
            }
        }
        // A null progress skips both the bar and the 8dp gap below it, so the competitor rows move
        // up directly under the header.
        match.progress?.let { progress ->
            MatchProgress(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .height(2.dp)
                    .clip(CircleShape)
                    .testTag(TestingTagsEnum.FentaLioMatchProgress.text),
                progress * 100 // the match holds a ratio (0.45), the bar takes percents
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The first competitor is always drawn above the second, giving two rows that each end
        // with that competitor's score.
        Competitor(liveCompetitor = match.firstCompetitor)
        Competitor(liveCompetitor = match.secondCompetitor)
        // pageCount is a lambda, so the pager reads the current size of oddMatrixState on each use
        // and keeps up with a matrix list that changes size between recompositions.
        val oddsPagerState = rememberPagerState(pageCount = { match.oddMatrixState.size })
        val chipScrollState = rememberLazyListState()
        // With no chips the column is 0dp tall. The empty LazyRow still exists and keeps
        // chipScrollState, but it takes no space; with chips the row gets a fixed 48dp.
        Column(
            modifier = Modifier.height((if (match.chips.isNotEmpty()) 48 else 0).dp)
        ) {
            LazyRow(
                modifier =
                    Modifier
                        .padding(
                            start = 12.dp,
                            end = 12.dp
                        )
                        .fillMaxWidth(),
                state = chipScrollState
            ) {
                // Each chip gets its position in the list together with both shared states, which
                // ties the chip row to the odds pager below it.
                itemsIndexed(match.chips) { index, betTag ->
                    ChipButton(
                        betTag,
                        index,
                        oddsPagerState,
                        chipScrollState
                    )
                }
            }
        }
        // userScrollEnabled = false blocks swiping, so the page shown changes only through
        // oddsPagerState. Page n shows oddMatrixState[n].
        HorizontalPager(
            modifier = Modifier.background(FortunaTheme.colors.surfaceHigh),
            state = oddsPagerState,
            userScrollEnabled = false
        ) { page ->
            val odds = match.oddMatrixState[page]
            OddMatrix(
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .testTag(TestingTagsEnum.FentaLioMatchCardOddsSection.text),
                odds,
                onClick = {
                    if (it.value == 0.0) {
                        // An odd whose value is exactly 0.0 is not sent to onOddClicked; tapping
                        // it opens the match, just like tapping the card. A long press always goes
                        // to onOddLongClicked, even for a 0.0 value.
                        onMatchClicked(
                            match.id,
                            match.sportId
                        )
                    } else {
                        onOddClicked(it)
                    }
                },
                onLongClick = {
                    onOddLongClicked(it)
                }
            )
        }
    }
}

/**
 * Draws one competitor's row: icon, name and red cards on the left, then a flexible gap, then the
 * period scores and the total score on the right.
 */
@Composable
fun Competitor(
    liveCompetitor: LiveCompetitor
) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .testTag(TestingTagsEnum.FentaLioMatchCardCompetitorSection.text),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamIcon(
            liveCompetitor.icon,
            Modifier
                .size(16.dp)
                .testTag(
                    TestingTagsEnum.FentaLioMatchCardCompetitorIcon.text
                ),
            liveCompetitor.name + "_competitor_icon"
        )
        // The 8dp gap after the icon is added only when the icon is not ImageSource.Empty, so a
        // competitor without an icon has its name start at the row padding.
        if (liveCompetitor.icon !is melnotro.icon.ImageSource.Empty) {
            Spacer(
                modifier = Modifier.width(8.dp)
            )
        }
        Text(
            modifier =
                Modifier.testTag(TestingTagsEnum.FentaLioMatchCardCompetitor.text),
            text = liveCompetitor.name,
            color = FortunaTheme.colors.onSurfaceVariant,
            fontWeight = FontWeight.ExtraBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Red cards are shown only when the count is positive; zero shows nothing, and no spacing
        // is added either.
        if (liveCompetitor.redCardsCount > 0) {
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            Box(
                modifier = Modifier.padding(horizontal = 5.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // A count of 1 uses RedCard1Icon. Any higher count uses RedCard2Icon with the
                // number drawn on top of it in the same Box; for example, 3 cards show
                // RedCard2Icon with "3". Color.Unspecified keeps the drawable's own colors.
                Icon(
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    painter =
                        painterResource(
                            if (liveCompetitor.redCardsCount ==
                                1
                            ) {
                                LiveMediaIcons.RedCard1Icon
                            } else {
                                LiveMediaIcons.RedCard2Icon
                            }
                        ),
                    contentDescription = liveCompetitor.name + "_red_card",
                    tint = Color.Unspecified
                )
                // The number is shown only above one card, since a single card is already shown by
                // RedCard1Icon alone.
                if (liveCompetitor.redCardsCount > 1) {
                    Text(
                        modifier = Modifier.padding(1.dp),
                        text = "${liveCompetitor.redCardsCount}",
                        color = FortunaTheme.colors.onError,
                        style =
                            FortunaTheme.typography.labelSmall.copy(
                                fontSize = 11.sp
                            )
                    )
                }
            }
        }
        // This weighted spacer takes up the free width and pushes the scores to the row's end,
        // while the name before it is cut off to one line with an ellipsis.
        Spacer(
            modifier =
                Modifier
                    .weight(1f)
        )
        // Each period score is drawn with an 8dp gap before it, in list order. An empty list
        // leaves only the total score.
        liveCompetitor.gamePeriodsScore.forEach { periodScore ->
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                modifier =
                    Modifier.testTag(
                        TestingTagsEnum.FentaLioMatchCardCompetitorPeriodScore.text
                    ),
                text = periodScore,
                color = FortunaTheme.colors.onSurfaceHigh,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // The total score always follows 16dp after the last period score, or after the flexible
        // gap when there are no period scores.
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            modifier =
                Modifier.testTag(TestingTagsEnum.FentaLioMatchCardCompetitorScore.text),
            text = liveCompetitor.score,
            color = FortunaTheme.colors.onSurfaceHigh,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/**
 * Draws the live badge content: the label, then a small dot, with 2dp between items because of
 * spacedBy. textColor defaults to the theme's onSurfaceHigh.
 */
@Composable
fun LiveLight(
    modifier: Modifier = Modifier,
    label: String,
    textColor: Color = FortunaTheme.colors.onSurfaceHigh
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            modifier =
                Modifier
                    .padding(horizontal = 4.dp)
                    .testTag(TestingTagsEnum.FentaLioLiveTag.text),
            text = label,
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
        // This Box has no content and no size modifier, so everything it shows comes from the
        // circleShadow modifier with a 3dp size and 3dp blur in onBackground.
        Box(
            modifier =
                Modifier
                    .circleShadow(
                        3.dp,
                        FortunaTheme.colors.onBackground,
                        shadowBlurRadius = 3.dp
                    )
        )
        // Together with the 2dp spacedBy gap, this 1dp spacer leaves 3dp between the dot and the
        // right edge of the badge border.
        Spacer(modifier = Modifier.width(1.dp))
    }
}

/**
 * The text uses the modifier passed in by the caller, which in the card includes the row weight;
 * only the test tag is added here.
 */
@Composable
fun LiveMatchDetail(
    modifier: Modifier,
    competitionDetail: CompetitionDetail
) {
    Text(
        modifier = modifier.testTag(TestingTagsEnum.FentaLioMatchTime.text),
        text =
            buildAnnotatedString {
                // Only gameTime is written into the text, in bold 12sp. When it is null the text
                // is empty, but it still fills its weighted slot in the header.
                competitionDetail.gameTime?.let {
                    withStyle(
                        SpanStyle(
                            color = FortunaTheme.colors.onSurfaceHigh,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(it)
                    }
                }
            },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
