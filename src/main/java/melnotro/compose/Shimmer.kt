/*
 * Builds a pulsing light-grey placeholder background; composed gives each element that uses the
 * modifier its own infinite transition.
 */
package melnotro.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/** A loading placeholder: a grey fill that pulses while the content is on its way. */
fun Modifier.shimmer(): Modifier =
    composed {
        // Alpha moves linearly from 0.3 to 0.8 in 800 ms and then back, so one full pulse takes
        // 1.6 s.
        val alpha =
            rememberInfiniteTransition(label = "shimmer").animateFloat(
                initialValue = 0.3f,
                targetValue = 0.8f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 800, easing = LinearEasing), RepeatMode.Reverse),
                label = "shimmer",
            )
        // Reading alpha.value here redraws the background on every animation frame.
        background(Color.LightGray.copy(alpha = alpha.value))
    }
