/*
 * Provides a WidgetRenderer composable body; all work goes through render, which either skips the
 * group or brackets an empty body in trace events.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.composeui.WidgetRenderer
import kotlin.jvm.internal.Lambda

internal class ToolbarLambda5 : Lambda<Unit>(3), Function3<WidgetRenderer, Composer, Int, Unit> {
    override fun invoke(co: WidgetRenderer, composer: Composer, changed: Int) = render(co, composer, changed)

    companion object {
        // Shared instance behind ComposableSingletonsFortunaToolbarKt.lambda5.
        val instance = ToolbarLambda5()
        @Suppress("UNUSED_PARAMETER")
        fun render(co: WidgetRenderer, composer: Composer, changed: Int) {
            // Skip the group when nothing changed and the composer can skip
            if (((changed and 0x51) != 0x10) || !composer.skipping) {
                // The -1 argument and the label string go to the trace unchanged; the key
                // 2067165026 matches the one lambda5 is created with, so the two must change
                // together.
                if (isTraceInProgress()) traceEventStart(2067165026, changed, -1, "fortuna.core.toolbar.ui.ComposableSingletons${'$'}FortunaToolbarKt.lambda-5.<anonymous> (FortunaToolbar.kt:95)")
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
