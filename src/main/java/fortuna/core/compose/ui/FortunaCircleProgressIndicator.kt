/*
 * Shows an indeterminate 24 dp circular spinner in the theme's accent color, drawn with a 6 dp
 * stroke.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import melnotro.theme.FortunaTheme

/**
 * Keeps the caller's modifier and chains the fixed 24 dp size onto it.
 */
@Composable
fun FortunaCircleProgressIndicator(
    modifier: Modifier = Modifier
) =
    CircularProgressIndicator(
        modifier = modifier.size(
            24.dp
        ),
        color = FortunaTheme.colors.accent,
        strokeWidth = 6.dp
    )
