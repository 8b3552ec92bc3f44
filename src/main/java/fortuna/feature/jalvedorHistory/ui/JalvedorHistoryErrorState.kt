/*
 * Shows an error placeholder as a centered column with an icon, a bold title, an optional message
 * and an action button whose label and click come from a ButtonState. The public composable only
 * sets the order and spacing, and hands each piece to a private helper. Colors and typography come
 * from AppTheme.
 */
package fortuna.feature.jalvedorHistory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.ods.ButtonState

import fortuna.core.compose.theme.AppTheme

@Suppress("LongMethod")
@Composable
fun JalvedorHistoryErrorState(
    icon: Painter,
    title: String,
    message: String?,
    buttonState: ButtonState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        ErrorIcon(icon)
        Spacer(modifier = Modifier.height(50.dp))
        ErrorTitle(title)
        // A null message drops both the description and its 4 dp spacer, so the title runs
        // straight into the 16 dp gap before the button.
        message?.let {
            Spacer(modifier = Modifier.height(4.dp))
            ErrorDescription(it)
        }
        Spacer(modifier = Modifier.height(16.dp))
        ErrorButton(buttonState)
    }
}
@Composable
private fun ErrorIcon(icon: Painter) {
    Icon(
        painter = icon,
        null,
        modifier = Modifier.size(86.dp),
        tint = AppTheme.colors.textSecondary
    )
}
@Composable
private fun ErrorTitle(title: String) {
    // The explicit fontSize, fontWeight and lineHeight take precedence over the same values in
    // AppTheme.typography.title.
    Text(
        text = title,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}
@Composable
private fun ErrorDescription(description: String) {
    Text(
        text = description,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        color = AppTheme.colors.textSecondary,
    )
}
@Composable
private fun ErrorButton(buttonState: ButtonState) {
    Button(
        onClick = { buttonState.onClick() },
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.accent,
        ),
    ) {
        Text(
            text = buttonState.title.uppercase(),
            color = AppTheme.colors.onAccent,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.button,
        )
    }
}
