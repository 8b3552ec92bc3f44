/*
 * Second ActionsScope composable body: render, called through invoke, either jumps to the group
 * end or brackets nothing in a trace begin and end.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.layout.ActionsScope
import kotlin.jvm.internal.Lambda

internal class ToolbarLambda8 : Lambda<Unit>(3), Function3<ActionsScope, Composer, Int, Unit> {
    override fun invoke(co: ActionsScope, composer: Composer, changed: Int) = render(co, composer, changed)

    companion object {
        // One shared instance, wrapped by ComposableSingletonsFortunaToolbarKt.lambda8.
        val instance = ToolbarLambda8()
        @Suppress("UNUSED_PARAMETER")
        fun render(co: ActionsScope, composer: Composer, changed: Int) {
            // Skip the group when nothing changed and the composer can skip
            if (((changed and 0x51) != 0x10) || !composer.skipping) {
                // Example: changed = 0x10 with skipping false still enters here, since only both
                // conditions together send control to skipToGroupEnd.
                if (isTraceInProgress()) traceEventStart(2008019902, changed, -1, "fortuna.core.toolbar.ui.ComposableSingletons${'$'}FortunaToolbarKt.lambda-8.<anonymous> (FortunaToolbar.kt:122)")
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
