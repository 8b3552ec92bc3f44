/*
 * Holds three composable lambdas for the live detail overview, each created once as a property of
 * one object. contentLambda does nothing past its guard calls. The two item lambdas take a
 * LazyItemScope and, behind the 0x51 test on changed, each places one Spacer.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Dp

/**
 * The lambdas for LiveDetailOverview are created once with this object, each keyed by the int
 * passed to ComposableLambdaKt.composableLambdaInstance.
 */
object `ComposableSingletons$LiveDetailOverviewKt` {
    val contentLambda: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(221426266, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    221426266, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailOverviewKt.lambda-1.<anonymous> (LiveDetailOverview.kt:145)"
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (Composer, Int) -> Unit

    val itemLambda: (e, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1408857222, false, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1408857222, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailOverviewKt.lambda-2.<anonymous> (LiveDetailOverview.kt:219)"
                )
            }
            // The only value passed is Dp.t(0f). secondItemLambda below is the same apart from its
            // key and trace text.
            SpacerKt.Spacer(SizeKt.B(Modifier.E, Dp.t(0f)), composer, 6)
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (e, Composer, Int) -> Unit

    val secondItemLambda: (e, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(1609177777, false, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1609177777, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailOverviewKt.lambda-3.<anonymous> (LiveDetailOverview.kt:244)"
                )
            }
            // The two item lambdas are separate instances, so changing the spacer here leaves
            // itemLambda's spacer as it is.
            SpacerKt.Spacer(SizeKt.B(Modifier.E, Dp.t(0f)), composer, 6)
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (e, Composer, Int) -> Unit
}
