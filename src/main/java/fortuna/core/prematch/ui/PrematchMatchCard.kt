/*
 * Draws one prematch match as a tappable card from a PrematchMatch, which supplies both the
 * displayed values and the callbacks. From top to bottom the card shows a date/time row with an
 * optional badge, a competitors row, an optional market name, the odds matrix and an optional
 * button. Every tap is forwarded to a callback on the match, so the card holds no state of its
 * own. Competitors and PellaDexBadge are private pieces used only by PrematchMatchCard.
 */
package fortuna.core.prematch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.RedirectButton
import fortuna.core.odds.ui.OddMatrix
import fortuna.core.prematch.presentation.model.PrematchMatch
import fortuna.core.teamicon.ui.TeamIcon
import fortuna.core.test.TestingTagsEnum

import melnotro.icon.ImageSource
import fortuna.core.compose.theme.AppTheme

@Composable
fun PrematchMatchCard(
    modifier: Modifier = Modifier,
    match: PrematchMatch,
) {
    val colors = AppTheme.colors

    // clickable comes before padding, so the tap area and its ripple cover the whole card,
    // including the 8 dp top and 12 dp bottom padding.
    Column(
        modifier =
            modifier
                .background(color = colors.background)
                .clickable { match.onClick() }
                .padding(top = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Column(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // A weight with fill = true makes the date text take all width the badge
                        // does not use. This pushes the badge to the end of the row, and a long
                        // date is cut to one line with an ellipsis.
                        Text(
                            text = match.dateTimeInfo,
                            modifier = Modifier.weight(1f, true),
                            color = colors.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        // The badge is composed only when this flag is true; otherwise the date
                        // text has the full row to itself.
                        if (match.isPellaDexAvailable) {
                            PellaDexBadge(match)
                        }
                    }
                },
            )

            Competitors(
                name1 = match.firstCompetitorName,
                icon1 = match.firstCompetitorIcon,
                name2 = match.secondCompetitorName,
                icon2 = match.secondCompetitorIcon,
            )

            if (!match.marketName.isBlank()) {
                // The market name is skipped when it is empty or only whitespace, so no blank 8 dp
                // gap appears above the odds.
                Text(
                    text = match.marketName,
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                        ),
                    color = colors.onSurface,
                    fontSize = 12.sp,
                )
            }

            OddMatrix(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp,
                    ),
                state = match.oddMatrixState,
                oddSpacing = 2.dp,
                onClick = { match.onOddClicked(it) },
                onLongClick = { match.onOddLongClicked(it) },
            )

            if (match.liveMatchId != null) {
                // The button appears only when liveMatchId is non-null. Its label is built from
                // three parts, and only the middle part uses the secondary color. Its click uses a
                // safe call, so a null liveMarketsButtonClick makes the tap do nothing.
                RedirectButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                            .testTag(TestingTagsEnum.PrematchOverviewMirrorButton.text),
                    prefix = match.liveLabel,
                    accent = match.marketsLabel,
                    postfix = match.showLabel,
                    accentColor = colors.secondary,
                    onClick = { match.liveMarketsButtonClick?.invoke() },
                )
            }
        },
    )
}

/**
 * Lays out a single row in the order icon, name, " - ", name, icon, with 16 dp icons on both ends.
 */
@Composable
private fun Competitors(
    name1: String,
    icon1: ImageSource,
    name2: String,
    icon2: ImageSource,
) {
    // nothing is shown without the first competitor's name
    if (name1.isBlank()) {
        return
    }

    val colors = AppTheme.colors

    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        TeamIcon(icon1, Modifier.size(16.dp), null)

        // The 8 dp gap is added only for a real icon. When icon1 is ImageSource.Empty.INSTANCE,
        // the name starts with no gap, even though TeamIcon above is still given its 16 dp size.
        if (icon1 != ImageSource.Empty.INSTANCE) {
            Spacer(Modifier.width(8.dp))
        }

        // Both names have weight 1 with fill = false. Each may take at most half of the width left
        // after the icons, spacers and separator, but a short name only takes the width it needs.
        // A long name is cut with an ellipsis inside its half.
        Text(
            text = name1,
            modifier = Modifier.weight(1f, false),
            color = colors.textPrimary,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Text(
            text = " - ",
            color = colors.textPrimary,
            fontWeight = FontWeight.Normal,
        )

        Text(
            text = name2,
            modifier = Modifier.weight(1f, false),
            color = colors.textPrimary,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Mirrors the rule for icon1, so there is a gap before the second icon only when that icon
        // is not Empty.
        if (icon2 != ImageSource.Empty.INSTANCE) {
            Spacer(Modifier.width(8.dp))
        }

        TeamIcon(icon2, Modifier.size(16.dp), null)
    }
}

@Composable
private fun PellaDexBadge(match: PrematchMatch) {
    val colors = AppTheme.colors
    // The same shape is used for both the clip and the dark-theme border, so the outline follows
    // the clipped rounded corners.
    val shape = RoundedCornerShape(8.dp)

    val modifier =
        Modifier
            .clip(shape)
            .let {
                // A dark theme gets a 1 dp primary-colored outline with no fill, while a light
                // theme gets a surface-colored fill with no outline. The text color is onPrimary
                // in both cases. Because clip is applied first, the light-theme fill is rounded
                // too.
                if (colors.isDark) {
                    it.border(
                        width = 1.dp,
                        color = colors.primary,
                        shape = shape,
                    )
                } else {
                    it
                        .background(
                            color = colors.surface,
                        )
                }
            }.padding(horizontal = 6.dp, vertical = 6.dp)
            .testTag(TestingTagsEnum.PrematchOverviewPellaDex.text)

    // The label is shown in upper case. ClickableText passes the character offset to onClick, but
    // that offset is ignored, so a tap anywhere on the label calls onPellaDexClick.
    ClickableText(
        text = AnnotatedString(match.pellaDexLabel.uppercase()),
        modifier = modifier,
        style =
            TextStyle(
                color = colors.onPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                letterSpacing = 0.3.sp,
            ),
        onClick = { match.onPellaDexClick() },
    )
}
