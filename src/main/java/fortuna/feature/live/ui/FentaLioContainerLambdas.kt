/*
 * Holds five composable lambdas for the FentaLio container, each built once through
 * ComposableLambdaKt.composableLambdaInstance and kept as a property of one object. Every body
 * wraps its work between a ComposerKt.O check before ComposerKt.Z and another before ComposerKt.Y,
 * and passes its own key again as the first argument to Z. Only two bodies do more than that. The
 * toolbar lambda asks its WidgetRenderer for two actions. itemLambda builds a card and hands it
 * cardLambda, which is declared earlier and so is already set when itemLambda's body reads it.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import melnotro.composeui.WidgetRenderer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import fortuna.core.compose.theme.AppTheme
import androidx.compose.ui.unit.Dp

object `ComposableSingletons$FentaLioContainerKt` {

    /**
     * Unlike the other four lambdas here, this body has no test on changed, so both action calls
     * run on every invocation. SecondaryAction is requested before PrimaryAction, and each gets 8
     * as its second argument.
     */
    val toolbarLambda: (WidgetRenderer, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(1830952041, false, { toolbarScope: WidgetRenderer, composer: Composer, changed: Int ->
        if (ComposerKt.O()) {
            ComposerKt.Z(
                1830952041, changed, -1,
                "fortuna.feature.live.ui.ComposableSingletons\$FentaLioContainerKt.lambda-1.<anonymous> (FentaLioContainer.kt:145)"
            )
        }
        toolbarScope.SecondaryAction(composer, 8)
        toolbarScope.PrimaryAction(composer, 8)
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }) as (WidgetRenderer, Composer, Int) -> Unit

    val contentLambda_3: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1014668623, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1014668623, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$FentaLioContainerKt.lambda-2.<anonymous> (FentaLioContainer.kt:228)"
                )
            }
            // The else branch makes no call between the two guards, so this lambda adds nothing of
            // its own. contentLambda_5 is the same apart from its key and trace text.
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (Composer, Int) -> Unit

    val contentLambda_5: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(1781335377, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1781335377, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$FentaLioContainerKt.lambda-3.<anonymous> (FentaLioContainer.kt:280)"
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (Composer, Int) -> Unit

    val cardLambda: (j, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-8771392, false, { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -8771392, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$FentaLioContainerKt.lambda-4.<anonymous> (FentaLioContainer.kt:503)"
                )
            }
            // Apart from the guards, cardLambda's else branch is empty, and itemLambda below
            // passes it to CardKt.a.
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (j, Composer, Int) -> Unit

    val itemLambda: (e, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(720415602, false, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    720415602, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$FentaLioContainerKt.lambda-5.<anonymous> (FentaLioContainer.kt:493)"
                )
            }
            // size = 8f is used three times below: as the argument to SizeKt.o and as both
            // non-zero corner values of the shape. Editing it changes all three together.
            val fillWidth = SizeKt.n(Modifier.E, 0.0f, 1, null)
            val size = 8f
            val modifier = SizeKt.o(fillWidth, Dp.t(size))
            val colors = androidx.compose.material3.CardDefaults.INSTANCE.a(
                AppTheme.colors(composer, AppTheme.`$stable`).cardBackground(),
                0L, 0L, 0L,
                composer,
                androidx.compose.material3.CardDefaults.b shl 12,
                14
            )
            val bottomStart = Dp.t(size)
            // Card with only the bottom corners rounded
            CardKt.a(
                modifier,
                RoundedCornerShapeKt.e(0.0f, 0.0f, Dp.t(size), bottomStart, 3, null),
                colors,
                null,
                null,
                cardLambda,
                composer, 196614, 24
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (e, Composer, Int) -> Unit
}
