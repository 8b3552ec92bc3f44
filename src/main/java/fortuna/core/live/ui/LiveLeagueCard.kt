/*
 * Draws a league header row on the surface color, then the caller's match cards directly beneath
 * it in the same column.
 */
package fortuna.core.live.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melnotro.theme.FortunaTheme

/**
 * One league of the live (and prematch) event lists: a header row with the sport icon and the
 * league name, then the league's match cards given as content.
 */
@Composable
fun LiveLeagueCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    name: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, and full width is added after it.
    Column(modifier = modifier.fillMaxWidth()) {
        // background comes before padding, so the surface color also fills the padded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(FortunaTheme.colors.surface)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted, and a null description
            // marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Long league names are kept to one line that ends in an ellipsis.
            Text(
                text = name,
                color = FortunaTheme.colors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Content runs in this ColumnScope with no spacing or padding added, so the cards set
        // their own.
        content()
    }
}
