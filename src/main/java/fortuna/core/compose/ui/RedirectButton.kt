/*
 * Renders a tappable row with a sentence and a trailing redirect icon, where the middle segment of
 * the sentence is drawn in an accent colour. Two public entry points share one private layout. One
 * wraps the layout in a rounded, elevated card, and the other draws it with no background.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melnotro.resources.Drawables
import fortuna.core.compose.theme.AppTheme

@Composable
fun RedirectButton(
    modifier: Modifier = Modifier,
    prefix: String,
    accent: String,
    postfix: String,
    accentColor: Color = AppTheme.colors.accent,
    onClick: () -> Unit
) {
    // The caller's modifier goes on the Surface, not on the inner row, so caller sizing wraps the
    // card while the row keeps its own click area and padding.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = AppTheme.colors.surface,
        border = null,
        elevation = 4.dp
    ) {
        RedirectButtonInternal(
            onClick = onClick,
            prefix = prefix,
            accentColor = accentColor,
            accent = accent,
            postfix = postfix
        )
    }
}

@Composable
@Suppress("FunctionNaming")
private fun RedirectButtonInternal(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    prefix: String,
    accentColor: Color,
    accent: String,
    postfix: String
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The theme body style is overridden to 13sp bold and provided through LocalTextStyle, so
        // the Text below uses it as its base style.
        val style = AppTheme.typography.body.copy(fontSize = 13.sp, fontWeight = FontWeight.Bold)
        CompositionLocalProvider(
            LocalTextStyle provides style
        ) {
            // weight(1f, fill = false) lets long text shrink and wrap to keep room for the icon,
            // without stretching short text across the row.
            Text(
                text = buildAnnotatedString {
                    // With prefix "Go", accent "here" and postfix "now", these appends build "Go
                    // here now", with two spaces before the accent.
                    append("$prefix ")
                    withStyle(SpanStyle(color = accentColor, fontStyle = FontStyle.Normal)) {
                        append(" $accent ")
                    }
                    append(postfix)
                },
                modifier = Modifier.weight(1f, fill = false),
                color = AppTheme.colors.onSurface,
                textAlign = TextAlign.Start
            )
        }
        // The icon is decorative, so it has no content description; the 22dp start padding
        // separates it from the text.
        Icon(
            painter = painterResource(Drawables.redirectIcon),
            contentDescription = null,
            modifier = Modifier.padding(start = 22.dp),
            tint = AppTheme.colors.onSurface
        )
    }
}

@Composable
fun TransparentRedirectButton(
    modifier: Modifier = Modifier,
    prefix: String,
    accent: String,
    postfix: String,
    accentColor: Color = AppTheme.colors.accent,
    onClick: () -> Unit
) {
    // Here the modifier goes straight to the row, and there is no surface, shape or elevation.
    RedirectButtonInternal(
        modifier = modifier,
        onClick = onClick,
        prefix = prefix,
        accentColor = accentColor,
        accent = accent,
        postfix = postfix
    )
}
