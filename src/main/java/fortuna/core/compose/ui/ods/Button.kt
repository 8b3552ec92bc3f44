/*
 * Draws a Material button whose label and click action come from a ButtonState, colored by the app
 * theme's primary colors unless other colors are given.
 */
package fortuna.core.compose.ui.ods

import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.theme.AppTheme

@Composable
fun Button(
    state: ButtonState,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        contentColor = AppTheme.colors.onPrimary,
        backgroundColor = AppTheme.colors.primary
    )
) {
    // Calls the Material Button overload, not this function, since the argument types differ.
    Button(
        onClick = { state.onClick() },
        modifier = modifier,
        colors = colors
    ) {
        Text(state.title)
    }
}
