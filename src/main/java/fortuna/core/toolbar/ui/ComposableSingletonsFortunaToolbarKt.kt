/*
 * Holds eight composable function values, lambda1 to lambda8, each built once when the object is
 * first used. Each one wraps the shared instance of its matching ToolbarLambda class through
 * ComposableLambdas.composableLambdaInstance. Six take a WidgetRenderer receiver and two take an
 * ActionsScope receiver. All of them also take a Composer and an Int change mask.
 */
package fortuna.core.toolbar.ui

import androidx.compose.runtime.Composer
import melnotro.compose.ComposableLambdas
import melnotro.composeui.WidgetRenderer
import melnotro.layout.ActionsScope

public object ComposableSingletonsFortunaToolbarKt {
    /**
     * The integer key passed here is the same one ToolbarLambda7.render gives traceEventStart, so
     * keep the two in step if either changes; the cast fixes the declared type to the
     * three-argument function, and every other field follows this pattern with its own class and
     * key.
     */
    val lambda7: Function3<ActionsScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-850211942, false, ToolbarLambda7.instance) as Function3<ActionsScope, Composer, Int, Unit>

    val lambda6: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-1418909080, false, ToolbarLambda6.instance) as Function3<WidgetRenderer, Composer, Int, Unit>

    val lambda3: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-1467315347, false, ToolbarLambda3.instance) as Function3<WidgetRenderer, Composer, Int, Unit>

    val lambda8: Function3<ActionsScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(2008019902, false, ToolbarLambda8.instance) as Function3<ActionsScope, Composer, Int, Unit>

    val lambda5: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(2067165026, false, ToolbarLambda5.instance) as Function3<WidgetRenderer, Composer, Int, Unit>

    val lambda2: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(788552563, false, ToolbarLambda2.instance) as Function3<WidgetRenderer, Composer, Int, Unit>

    val lambda1: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-1380763027, false, ToolbarLambda1.instance) as Function3<WidgetRenderer, Composer, Int, Unit>

    val lambda4: Function3<WidgetRenderer, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-1674432089, false, ToolbarLambda4.instance) as Function3<WidgetRenderer, Composer, Int, Unit>
}
