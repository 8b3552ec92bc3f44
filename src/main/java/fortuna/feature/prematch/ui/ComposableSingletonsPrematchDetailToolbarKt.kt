/*
 * Defines two singleton composable lambdas for the prematch detail toolbar, each taking a
 * WidgetRenderer, a composer and a changed-flags integer. Neither lambda emits any UI: each body
 * only opens and closes a trace event when tracing is active, keyed by the same integer given to
 * composableLambdaInstance, and neither checks composer.skipping.
 */
package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.composeui.WidgetRenderer

internal object ComposableSingletonsPrematchDetailToolbarKt {
    @Suppress("UNCHECKED_CAST")
    val toolbarLambda: (WidgetRenderer, Composer, Int) -> Unit =
        composableLambdaInstance(
            -402279007,
            false,
        ) { widgetRenderer: WidgetRenderer, composer: Composer, i: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -402279007,
                    i,
                    -1,
                    "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchDetailToolbarKt.lambda-1.<anonymous> (PrematchDetailToolbar.kt:27)",
                )
            }
            // The end event follows the start event directly, so the trace shows an empty span
            // under this lambda's key.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (WidgetRenderer, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val secondaryToolbarLambda: (WidgetRenderer, Composer, Int) -> Unit =
        composableLambdaInstance(
            861651803,
            false,
        ) { widgetRenderer: WidgetRenderer, composer: Composer, i: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    861651803,
                    i,
                    -1,
                    "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchDetailToolbarKt.lambda-2.<anonymous> (PrematchDetailToolbar.kt:28)",
                )
            }
            // As in the first toolbar lambda, the span closes immediately because nothing is
            // composed inside it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (WidgetRenderer, Composer, Int) -> Unit
}
