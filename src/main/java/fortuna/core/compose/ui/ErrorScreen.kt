package fortuna.core.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * An error or empty state: a picture above a title and a subtitle, centred.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(painter = icon, contentDescription = null)
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = title,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = subtitle,
            color = AppTheme.colors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The same, under the parameter names that the prematch leagues use.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    errorImage: Painter,
    errorTitle: String,
    errorSubtitle: String,
) {
    ErrorScreen(modifier = modifier, icon = errorImage, title = errorTitle, subtitle = errorSubtitle)
}
