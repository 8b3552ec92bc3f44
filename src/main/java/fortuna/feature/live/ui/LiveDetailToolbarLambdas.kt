/*
 * Defines two composable lambdas for the live detail toolbar that take a WidgetRenderer but use
 * neither it nor the composer argument; each only runs the ComposerKt guard calls around its key
 * and trace text.
 */
package fortuna.feature.live.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import melnotro.composeui.WidgetRenderer
import androidx.compose.runtime.internal.ComposableLambdaKt

object `ComposableSingletons$LiveDetailToolbarKt` {

    /**
     * There is no test on changed here, so the guards run on every invocation. toolbarLambda below
     * has the same body under key 999756529.
     */
    val contentLambda: (WidgetRenderer, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(1424951, false, { _: WidgetRenderer, _: Composer, changed: Int ->
        if (ComposerKt.O()) {
            ComposerKt.Z(
                1424951, changed, -1,
                "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailToolbarKt.lambda-1.<anonymous> (LiveDetailToolbar.kt:23)"
            )
        }
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }) as (WidgetRenderer, Composer, Int) -> Unit

    val toolbarLambda: (WidgetRenderer, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(999756529, false, { _: WidgetRenderer, _: Composer, changed: Int ->
        if (ComposerKt.O()) {
            ComposerKt.Z(
                999756529, changed, -1,
                "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailToolbarKt.lambda-2.<anonymous> (LiveDetailToolbar.kt:24)"
            )
        }
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }) as (WidgetRenderer, Composer, Int) -> Unit
}
