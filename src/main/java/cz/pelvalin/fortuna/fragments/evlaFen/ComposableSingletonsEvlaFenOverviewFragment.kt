/*
 * Holds one composable lambda, created once at load time through ComposableLambdas, that asks the
 * toolbar it receives to render its loading state, with trace events around the call.
 */
package cz.pelvalin.fortuna.fragments.evlaFen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import melnotro.compose.ComposableLambdas
import melnotro.composeui.WidgetRenderer

// Content lambda passed to DarkFortunaToolbar on the ticket arena overview screen.
@Suppress("UNCHECKED_CAST")
internal val evlaFenOverviewLambda1: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
    -1600405690,
    false,
    { toolbar: WidgetRenderer, composer: Composer?, changed: Int ->
        if (isTraceInProgress()) {
            // The trace event uses the lambda's own key, the incoming changed flags and -1 for the
            // second flag set.
            traceEventStart(
                -1600405690,
                changed,
                -1,
                "cz.pelvalin.fortuna.fragments.evlaFen.ComposableSingletons\$EvlaFenOverviewFragmentKt.lambda-1.<anonymous> (EvlaFenOverviewFragment.kt:62)",
            )
        }
        // The toolbar does the drawing; it gets the current composer and a fixed 8, not this
        // lambda's changed value.
        toolbar.renderLoading(composer, 8)
        // The same check as above closes the trace event opened before rendering.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    },
) as Function3<WidgetRenderer, Composer, Int, Unit>
