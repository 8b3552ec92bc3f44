/*
 * Supplies a composable body for a WidgetRenderer receiver; invoke forwards to render, which
 * either skips its group or only opens and closes a trace section.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.composeui.WidgetRenderer
import kotlin.jvm.internal.Lambda

internal class ToolbarLambda1 : Lambda<Unit>(3), Function3<WidgetRenderer, Composer, Int, Unit> {
    override fun invoke(co: WidgetRenderer, composer: Composer, changed: Int) = render(co, composer, changed)

    companion object {
        // Single shared object wrapped by ComposableSingletonsFortunaToolbarKt.lambda1.
        val instance = ToolbarLambda1()
        @Suppress("UNUSED_PARAMETER")
        fun render(co: WidgetRenderer, composer: Composer, changed: Int) {
            // Skip the group when nothing changed and the composer can skip
            if (((changed and 0x51) != 0x10) || !composer.skipping) {
                // Example: changed = 0x10 masks to 0x10, so a skipping composer jumps to the group
                // end; changed = 0x11 masks to 0x11 and this branch runs.
                if (isTraceInProgress()) traceEventStart(-1380763027, changed, -1, "fortuna.core.toolbar.ui.ComposableSingletons${'$'}FortunaToolbarKt.lambda-1.<anonymous> (FortunaToolbar.kt:38)")
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
