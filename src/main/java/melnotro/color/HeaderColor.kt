package melnotro.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.theme.AppTheme
import melnotro.compose.parseColor

/** A header's background from its colour text (#RRGGBB or #AARRGGBB); the theme's primary when absent or unreadable. */
@Composable
fun toHeaderColor(color: String?): Color = color?.parseColor() ?: AppTheme.colors.primary
