/*
 * Renders one sport as a row in a grouped card list: icon, name, match count, a pin toggle and a
 * chevron. The caller passes isFirst and isLast, so the card rounds only the group's outer corners
 * and draws a divider under every row except the last. A tap on the row calls onItemClick, and a
 * tap on the pin calls onPinClick with the sport's id. The pin's icon and tint follow
 * sport.isFavourite.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.teamicon.ui.TeamIcon
import fortuna.core.test.TestingTagsEnum
import melnotro.resources.Drawables
import app.match.detail.SportItemUi
import fortuna.core.compose.theme.AppTheme

@Composable
fun PrematchSportCard(
    sport: SportItemUi,
    isFirst: Boolean,
    isLast: Boolean,
    onPinClick: (String) -> Unit,
    onItemClick: () -> Unit,
) {
    // Read here and used by the Divider, which is drawn after the Row rather than inside it.
    val dividerColor = AppTheme.colors.divider

    // Only the first and last cards of a group get rounded outer corners.
    val shape =
        RoundedCornerShape(
            topStart = if (isFirst) 12.dp else 0.dp,
            topEnd = if (isFirst) 12.dp else 0.dp,
            bottomEnd = if (isLast) 12.dp else 0.dp,
            bottomStart = if (isLast) 12.dp else 0.dp,
        )

    // Clip comes before background and clickable, so both the fill and the ripple follow the
    // rounded shape. Padding comes after clickable, so the padded area also reacts to taps.
    Row(
        modifier =
        Modifier
            .clip(shape)
            .background(
                AppTheme.colors.cardBackground,
            ).fillMaxWidth()
            .clickable { onItemClick() }
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .testTag(
                TestingTagsEnum.PrematchSport.text,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TeamIcon(
            imageSource = sport.icon,
            modifier = Modifier.size(24.dp),
        )
        // Weight 1f gives the name all the leftover width, which pushes the count, pin and chevron
        // to the end of the row.
        Text(
            text = sport.name,
            color = AppTheme.colors.textPrimary,
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 12.dp),
        )
        Text(
            text = sport.matchesCount,
            color = AppTheme.colors.textSecondary,
            fontSize = 14.sp,
            modifier =
            Modifier
                .padding(end = 18.dp)
                .testTag(
                    TestingTagsEnum.PrematchSportCount.text,
                ),
        )
        // The pin has its own clickable, so a tap on it calls only onPinClick and not the row's
        // onItemClick. The remembered interaction source lives across recompositions, and the
        // ripple is unbounded rather than clipped to the icon.
        Image(
            painter = painterResource(id = if (sport.isFavourite) Drawables.pinned else Drawables.unpinned),
            colorFilter = ColorFilter.tint(
                if (sport.isFavourite) {
                    AppTheme.colors.accent
                } else {
                    AppTheme.colors.textSecondary
                },
            ),
            contentDescription = null,
            modifier =
            Modifier.clickable(
                indication = ripple(bounded = false),
                interactionSource = remember { MutableInteractionSource() },
            ) { onPinClick(sport.sportId) },
        )
        // The chevron is purely visual and has no click handler, so a tap on it reaches the row's
        // onItemClick.
        Image(
            painter = painterResource(id = Drawables.chevron),
            colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary),
            contentDescription = null,
            modifier =
            Modifier
                .padding(start = 16.dp),
        )
    }
    // For a group of three, the first card has 12 dp top corners and a divider, the middle card is
    // square with a divider, and the last card has 12 dp bottom corners and no divider. A single
    // card that is both first and last is fully rounded and has no divider.
    if (!isLast) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = dividerColor,
        )
    }
}
