/*
 * Draws a Material 3 button with the app's theme, forwarding clicks to the given ButtonState and
 * showing its title. FortunaButton sets the shape, sizing and padding, and renderLabel draws the
 * bold label text.
 */
package fortuna.core.compose.ui

import melnotro.theme.FortunaTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.ods.ButtonState

/**
 * The default colors come from the theme's primary and onPrimary, so callers pass colors only to
 * override that pairing.
 */
@Composable
fun FortunaButton(
    state: ButtonState,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = FortunaTheme.colors.primary,
        contentColor = FortunaTheme.colors.onPrimary
    )
) {
    // The 32dp minimum lets the caller's modifier make the button taller but not shorter than
    // that. The padding is horizontal only, so there is no vertical content padding.
    Button(
        onClick = { state.onClick() },
        modifier = modifier.defaultMinSize(minHeight = 32.dp),
        shape = RoundedCornerShape(2.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        renderLabel(state)
    }
}

/**
 * Uses the theme's label typography with a bold weight applied on top of it.
 */
@Composable
private fun renderLabel(state: ButtonState) {
    Text(
        text = state.title,
        fontWeight = FontWeight.Bold,
        style = FortunaTheme.typography.label
    )
}
