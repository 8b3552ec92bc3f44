/*
 * Draws a full-width, centred footer caption in the theme's small label style made semi-bold, in
 * the static on-light text colour, with 44 dp side and 12 dp vertical padding.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import melnotro.theme.FortunaTheme

@Composable
fun FooterText(
    text: String,
) {
    // The copy leaves the theme style as it is and overrides only the weight, and the copied style
    // is handed to Text.
    FortunaTheme.typography.labelSmall
        .copy(fontWeight = FontWeight.SemiBold)
        .also { style ->
            Text(
                text = text,
                style = style,
                color = FortunaTheme.colors.textStaticOnLight,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 44.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
            )
        }
}
