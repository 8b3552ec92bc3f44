/*
 * Holds one composable lambda, built once and kept in a static field, that draws the web message
 * drawable as a small icon. Reading the field always yields the same instance, so content passed
 * from it can compare as unchanged across recompositions.
 */
package fortuna.core.webmessage.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import melnotro.resources.Drawables

object ComposableSingletonsWebMessageCardKt {
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1586692015,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int,
            ) {
                // Nothing to redraw when the caller reports no change and the composer may skip.
                if (changed and 11 == 2 && composer.skipping) {
                    // Skipping keeps the icon already in the composition. For example, changed 2
                    // masks to 2 and may skip, while changed 3 masks to 3 and the icon is drawn
                    // again.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Trace events bracket the drawing only while a system trace is recording.
                        traceEventStart(
                            1586692015,
                            changed,
                            -1,
                            "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessageCardKt.lambda-1.<anonymous> (WebMessageCard.kt:185)",
                        )
                    }
                    // A null content description marks the 24 dp icon as decorative for
                    // accessibility.
                    Icon(
                        painter = painterResource(Drawables.webmessage, composer, 0),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Companion.h(),
                        composer,
                        3512,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
