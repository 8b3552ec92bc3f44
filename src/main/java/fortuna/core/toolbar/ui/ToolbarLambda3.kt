/*
 * Defines a WidgetRenderer composable body whose render, reached through invoke, records a trace
 * section when it must run and otherwise skips.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.composeui.WidgetRenderer
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 3 to match Function3, so generic callers see three parameters.
 */
internal class ToolbarLambda3 : Lambda<Unit>(3), Function3<WidgetRenderer, Composer, Int, Unit> {
    override fun invoke(co: WidgetRenderer, composer: Composer, changed: Int) = render(co, composer, changed)

    companion object {
        val instance = ToolbarLambda3()
        @Suppress("UNUSED_PARAMETER")
        fun render(co: WidgetRenderer, composer: Composer, changed: Int) {
            // Skip the group when nothing changed and the composer can skip
            if (((changed and 0x51) != 0x10) || !composer.skipping) {
                if (isTraceInProgress()) traceEventStart(-1467315347, changed, -1, "fortuna.core.toolbar.ui.ComposableSingletons${'$'}FortunaToolbarKt.lambda-3.<anonymous> (FortunaToolbar.kt:67)")
                if (isTraceInProgress()) traceEventEnd()
            } else {
                // Taken only when the mask equals 0x10 and the composer is skipping; the group is
                // then left without emitting anything.
                composer.skipToGroupEnd()
            }
        }
    }
}
