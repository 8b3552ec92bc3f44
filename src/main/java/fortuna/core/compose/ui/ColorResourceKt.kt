/*
 * Converts a ColorSource into a Compose Color and paints it as a filled box; Compose uses
 * resolveColor for the background.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource

/**
 * ByComposeColor rebuilds a Color from its packed ULong bits, ByInt reads an ARGB int, and
 * ByIntRes loads a resource; any other subtype yields Color.Unspecified.
 */
@Composable
fun ColorSource.resolveColor(): Color =
    when (this) {
        is ColorSource.ByComposeColor -> Color(this.color.toULong())
        is ColorSource.ByInt -> Color(this.colorInt)
        is ColorSource.ByIntRes -> colorResource(this.colorRes)
        else -> Color.Unspecified
    }

@Composable
fun ColorSource.Compose(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    val colorRes = resolveColor()

    // The Box has no children, so its size comes only from modifier.
    Box(modifier = modifier.background(color = colorRes, shape = shape))
}
