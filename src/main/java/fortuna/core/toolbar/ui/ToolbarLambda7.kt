/*
 * Supplies a composable body for an ActionsScope receiver, unlike the WidgetRenderer ones; invoke
 * passes through to render, which skips or only records a trace section.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.layout.ActionsScope
import kotlin.jvm.internal.Lambda

internal class ToolbarLambda7 : Lambda<Unit>(3), Function3<ActionsScope, Composer, Int, Unit> {
    /**
     * The ActionsScope receiver is passed along, but render does not read it.
     */
    override fun invoke(co: ActionsScope, composer: Composer, changed: Int) = render(co, composer, changed)

    companion object {
        val instance = ToolbarLambda7()
        @Suppress("UNUSED_PARAMETER")
        fun render(co: ActionsScope, composer: Composer, changed: Int) {
            // Skip the group when nothing changed and the composer can skip
            if (((changed and 0x51) != 0x10) || !composer.skipping) {
                // Key -850211942 is the one ComposableSingletonsFortunaToolbarKt.lambda7
                // registers; change both together.
                if (isTraceInProgress()) traceEventStart(-850211942, changed, -1, "fortuna.core.toolbar.ui.ComposableSingletons${'$'}FortunaToolbarKt.lambda-7.<anonymous> (FortunaToolbar.kt:121)")
                if (isTraceInProgress()) traceEventEnd()
            } else {
                // Reached when changed masks to 0x10 while the composer is skipping.
                composer.skipToGroupEnd()
            }
        }
    }
}
