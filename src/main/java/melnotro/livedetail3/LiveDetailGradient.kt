@file:JvmName("LiveDetailGradient")

package melnotro.livedetail3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The schemes' top-to-bottom gradient: the first colour at the first alpha down to the second at the second alpha.
 * Kept for the Java schemes, which can't call Color.copy or Brush.verticalGradient themselves.
 */
@JvmName("verticalGradient")
fun verticalGradient(top: Color, topAlpha: Float, bottom: Color, bottomAlpha: Float): Brush =
    Brush.verticalGradient(listOf(top.copy(alpha = topAlpha), bottom.copy(alpha = bottomAlpha)))
