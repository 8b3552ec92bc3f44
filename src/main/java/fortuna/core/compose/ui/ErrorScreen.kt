/*
 * Lays out a vertically stacked, centred block of illustration, title and subtitle, styled with
 * AppTheme text colours and fixed sizes. The caller supplies the painter and both strings and
 * controls the outer size through modifier.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.theme.AppTheme

/**
 * A centred empty or error state: an illustration, a bold title and a subtitle below it.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    subtitle: String,
) {
    // The padding is added after the caller's modifier, so it sits inside whatever size the caller
    // sets. Arrangement.Center only centres the block vertically when the caller gives the Column
    // more height than its content, for example with fillMaxSize.
    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // A null contentDescription leaves the illustration out of accessibility, because the
        // title and subtitle carry the meaning.
        Image(painter = icon, contentDescription = null)
        // The gap from illustration to title is 16dp, larger than the 4dp gap between the two
        // texts, so the texts read as one group.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The subtitle is 14sp regular weight in the secondary colour, set below the 16sp bold
        // primary title.
        Text(
            text = subtitle,
            color = AppTheme.colors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
