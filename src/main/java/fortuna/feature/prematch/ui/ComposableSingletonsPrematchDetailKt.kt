/*
 * Provides two singleton composable lambdas for the prematch detail screen: a toolbar lambda that
 * composes the AccountButton, and a content lambda whose body emits nothing beyond optional trace
 * events. Each lambda reuses its composableLambdaInstance key as its trace key.
 */
package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fortuna.core.toolbar.ui.AccountButton
import melnotro.composeui.WidgetRenderer

internal object ComposableSingletonsPrematchDetailKt {
    @Suppress("UNCHECKED_CAST")
    val toolbarLambda: (WidgetRenderer, Composer, Int) -> Unit =
        composableLambdaInstance(
            -160935442,
            false,
        ) { widgetRenderer: WidgetRenderer, composer: Composer, i: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -160935442,
                    i,
                    -1,
                    "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchDetailKt.lambda-1.<anonymous> (PrematchDetail.kt:107)",
                )
            }
            // This call is not guarded by a composer.skipping check, so the account button is
            // composed each time this lambda is invoked.
            AccountButton(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (WidgetRenderer, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val contentLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1936652804,
            false,
        ) { composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 11) != 2 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1936652804,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchDetailKt.lambda-2.<anonymous> (PrematchDetail.kt:99)",
                    )
                }
                // No UI is emitted between the start and end trace events, so when this lambda is
                // not skipped it only records a trace span.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
