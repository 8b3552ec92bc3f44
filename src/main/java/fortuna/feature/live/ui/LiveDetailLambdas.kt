/*
 * Builds three composable lambdas for the live detail screen as properties of one object.
 * contentLambda does nothing beyond its guard calls, and toolbarLambda asks its WidgetRenderer
 * only for a primary action. scoreLambda opens a row, places a box inside it, and inside the box
 * calls scoreboardTabs with a fixed list of four LiveDetailMessage values and the label "Score".
 * The row and the box are each set up by the same run of composer, Updater and materializer calls,
 * and the closing calls at the end unwind both in reverse order.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import melnotro.composeui.WidgetRenderer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.layout.RowScope
import melnotro.livemodel.LiveDetailMessage
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.SkippableUpdater

/**
 * Each lambda here is created once, when this object is first used, and the same instance is
 * returned on every later read. Each is keyed by the int passed to ComposableLambdaKt.composableLambdaInstance.
 */
object `ComposableSingletons$LiveDetailKt` {
    val contentLambda: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(1496379697, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                // The first argument repeats the key given to ComposableLambdaKt.composableLambdaInstance (1496379697). Keep the two equal
                // if either changes.
                ComposerKt.Z(
                    1496379697, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailKt.lambda-1.<anonymous> (LiveDetail.kt:164)"
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (Composer, Int) -> Unit

    /**
     * As in the other toolbar lambdas of this package, there is no test on changed, so
     * PrimaryAction runs each time the lambda is invoked, with 8 as its second argument.
     */
    val toolbarLambda: (WidgetRenderer, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-459996079, false, { toolbarScope: WidgetRenderer, composer: Composer, changed: Int ->
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -459996079, changed, -1,
                "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailKt.lambda-2.<anonymous> (LiveDetail.kt:298)"
            )
        }
        toolbarScope.PrimaryAction(composer, 8)
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }) as (WidgetRenderer, Composer, Int) -> Unit

    val scoreLambda: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-340466171, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -340466171, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$LiveDetailKt.lambda-3.<anonymous> (LiveDetail.kt:635)"
                )
            }
            // Outer row
            composer.x(693286680)
            // The same value is given to LayoutKt.b for the row and is also the start of the
            // boxModifier chain, so the settings added in that chain apply to the box and not to
            // the row.
            val modifier = Modifier.E
            val horizontalArrangement = Arrangement.a.f()
            val alignment = androidx.compose.ui.Alignment.Companion
            // rowPolicy is computed from the arrangement and alignment.l() before any node call.
            // It is the first value applied through rowUpdater.
            val rowPolicy = RowKt.a(horizontalArrangement, alignment.l(), composer, 0)
            composer.x(-1323940314)
            val localDensity = composer.p(CompositionLocalsKt.e())
            val localLayoutDirection = composer.p(CompositionLocalsKt.j())
            val localViewConfiguration = composer.p(CompositionLocalsKt.n())
            val companion = ComposeUiNode.F
            val rowConstructor = companion.a()
            val rowMaterializer = LayoutKt.b(modifier)
            // invalidApplier is reached only when composer.k() returns something that is not an
            // Applier. The box below repeats the same check.
            if (composer.k() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.D()
            // composer.f() decides which one of composer.g(rowConstructor) and composer.q() runs.
            // Only the g path uses rowConstructor.
            if (composer.f()) {
                composer.g(rowConstructor)
            } else {
                composer.q()
            }
            composer.F()
            // The four Updater.c calls pair each value read above with a different companion
            // member, d, b, c and f in that order. The box repeats the four with its own values.
            val rowUpdater = Updater.a(composer)
            Updater.c(rowUpdater, rowPolicy, companion.d())
            Updater.c(rowUpdater, localDensity, companion.b())
            Updater.c(rowUpdater, localLayoutDirection, companion.c())
            Updater.c(rowUpdater, localViewConfiguration, companion.f())
            composer.c()
            // rowMaterializer was made from modifier by LayoutKt.b before the node calls. It is
            // invoked only after composer.c(), with 0 as its last argument.
            rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            // boxModifier is built from the inside out: RowScope.a with 1.0f, then SizeKt.F, then
            // SizeKt.C with Dp.t(120f) and Dp.t(198f), and last rowScope.b with alignment.a().
            val rowScope = RowScopeInstance.a
            // In the F(..., null, false, 3, null) call, mask 3 (0b11) marks both the null and the
            // false as defaults. In RowScope.a, mask 2 marks only the false.
            val boxModifier = rowScope.b(
                SizeKt.C(
                    SizeKt.F(RowScope.a(rowScope, modifier, 1.0f, false, 2, null), null, false, 3, null),
                    Dp.t(120f),
                    Dp.t(198f)
                ),
                alignment.a()
            )
            // Box holding the score tabs
            val boxAlignment = alignment.b()
            // The box opens with its own composer.x key, 733328855. The -1323940314 and 2058660585
            // keys that follow repeat the ones used for the row.
            composer.x(733328855)
            val boxPolicy = BoxKt.h(boxAlignment, false, composer, 6)
            composer.x(-1323940314)
            val localDensity2 = composer.p(CompositionLocalsKt.e())
            val localLayoutDirection2 = composer.p(CompositionLocalsKt.j())
            val localViewConfiguration2 = composer.p(CompositionLocalsKt.n())
            val boxConstructor = companion.a()
            val boxMaterializer = LayoutKt.b(boxModifier)
            if (composer.k() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.g(boxConstructor)
            } else {
                composer.q()
            }
            composer.F()
            val boxUpdater = Updater.a(composer)
            Updater.c(boxUpdater, boxPolicy, companion.d())
            Updater.c(boxUpdater, localDensity2, companion.b())
            Updater.c(boxUpdater, localLayoutDirection2, companion.c())
            Updater.c(boxUpdater, localViewConfiguration2, companion.f())
            composer.c()
            // This invoke sits after composer.c() and before composer.x(2058660585), the same
            // place the row's materializer takes.
            boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val boxScope = BoxScopeInstance.a
            // The list holds exactly four messages, in the order Loading, Retry, Error, Empty. The
            // third argument is null, and the callback drops whatever LiveDetailMessage it
            // receives.
            scoreboardTabs(
                listOf(
                    LiveDetailMessage.LoadingMessage,
                    LiveDetailMessage.RetryMessage,
                    LiveDetailMessage.ErrorMessage,
                    LiveDetailMessage.EmptyMessage
                ),
                "Score",
                null,
                { _: LiveDetailMessage -> },
                composer,
                3510
            )
            // These eight calls pair in reverse with the openings above. The first four (O, s, O,
            // O) match the box's x(2058660585), D, x(-1323940314) and x(733328855), and the last
            // four match the row's calls the same way. A layout added in between needs its own
            // opening and closing calls placed to keep this nesting.
            composer.O()
            composer.s()
            composer.O()
            composer.O()
            composer.O()
            composer.s()
            composer.O()
            composer.O()
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (Composer, Int) -> Unit
}
