/*
 * Draws a small info icon that works as a button. The isHighlighted flag picks one of two looks: a
 * filled icon tinted white on a tertiary-colored circle, or an outlined icon tinted
 * onSurfaceVariant. Click handling, ripple and the enabled state sit on the outer Box, so both
 * looks share one touch target and one behavior.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import melnotro.resources.R
import melnotro.theme.FortunaTheme

/**
 * The default modifier supplies 8dp of padding; a caller that passes its own modifier replaces it,
 * so that padding is lost unless added again.
 */
@Suppress("ComposableParamOrder")
@Composable
fun InfoButton(
    modifier: Modifier = Modifier.padding(8.dp),
    onClick: () -> Unit,
    isHighlighted: Boolean,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Box(
        modifier =
            modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Padding comes before size, so each icon takes 24dp with a 20dp inner area, and the
        // highlighted circle fills that inner area.
        val iconModifier = Modifier.padding(2.dp).size(20.dp)
        when (isHighlighted) {
            true -> HighlightedIcon(iconModifier)
            false -> NormalIcon(iconModifier)
        }
    }
}

@Composable
private fun HighlightedIcon(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        modifier =
            modifier.background(
                color = FortunaTheme.colors.tertiary,
                shape = CircleShape,
            ),
        tint = Color.White,
    )
}

@Composable
private fun NormalIcon(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_info_outlined),
        contentDescription = null,
        modifier = modifier,
        tint = FortunaTheme.colors.onSurfaceVariant,
    )
}
