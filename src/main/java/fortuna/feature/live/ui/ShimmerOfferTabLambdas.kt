/*
 * Builds a placeholder layout for the offer tab, plus a wrapper that calls ShimmerOfferTab, as
 * lambdas stored once on one object. cardLambda lays out a column on the theme's contentBackground
 * colour. Inside the column come a header row of two shimmer boxes, a shimmer divider and a row of
 * three equal shimmer cells. Each column or row is opened by the same series of steps: a
 * composer.x key, a policy, three local reads, node creation, four Updater.c calls and the
 * materializer. A mirrored run of O and s calls closes each one later. The header row is closed
 * before the divider, so the divider and the cell row sit directly in the column.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import melnotro.shimmer.shimmer
import fortuna.core.compose.theme.AppTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.SkippableUpdater

/**
 * The placeholder layouts for ShimmerOfferTab are created once with this object, each keyed by the
 * int passed to ComposableLambdaKt.composableLambdaInstance.
 */
object `ComposableSingletons$ShimmerOfferTabKt` {

    val cardLambda: (j, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(849171233, false, { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    849171233, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$ShimmerOfferTabKt.lambda-1.<anonymous> (ShimmerOfferTab.kt:61)"
                )
            }
            // Column holding the whole placeholder card
            val modifier = Modifier.E
            // Only the column uses columnModifier. The rows, boxes and divider inside it start
            // again from the plain modifier, so the background is not repeated on them.
            val columnModifier = BackgroundKt.b(
                modifier,
                AppTheme.colors(composer, AppTheme.`$stable`).contentBackground(),
                null, 0.0f, 6, null
            )
            val arrangement = Arrangement.a
            // The column's spacing is Dp.t(0f). The cell row later uses Dp.t(8f) through the same
            // arrangement.n call.
            val columnArrangement = arrangement.n(Dp.t(0f))
            composer.x(-483455358)
            val alignment = androidx.compose.ui.Alignment.Companion
            // The column uses alignment.k(), while the header row uses alignment.i() and the cell
            // row uses alignment.l().
            val columnPolicy = ColumnKt.a(columnArrangement, alignment.k(), composer, 6)
            composer.x(-1323940314)
            val localDensity = composer.p(CompositionLocalsKt.e())
            val localLayoutDirection = composer.p(CompositionLocalsKt.j())
            val localViewConfiguration = composer.p(CompositionLocalsKt.n())
            val companion = ComposeUiNode.F
            val constructor = companion.a()
            val materializerOf = LayoutKt.b(columnModifier)
            // This Applier check, and the composer.f() choice between g and q after it, recur
            // unchanged for each of the three containers in this lambda.
            if (composer.k() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.g(constructor)
            } else {
                composer.q()
            }
            composer.F()
            val updater = Updater.a(composer)
            Updater.c(updater, columnPolicy, companion.d())
            Updater.c(updater, localDensity, companion.b())
            Updater.c(updater, localLayoutDirection, companion.c())
            Updater.c(updater, localViewConfiguration, companion.f())
            composer.c()
            // materializerOf is invoked between composer.c() and composer.x(2058660585). The two
            // rows below keep the same position for theirs.
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val columnScope = ColumnScopeInstance.a

            // Header row
            val fillWidth = SizeKt.n(modifier, 0.0f, 1, null)
            // The header passes Dp.t(12f) then Dp.t(16f) to PaddingKt.j, while the cell row passes
            // Dp.t(padding) for both, that is 16 and 16.
            val horizontalPadding = Dp.t(12f)
            val padding = 16f
            val headerModifier = PaddingKt.j(fillWidth, horizontalPadding, Dp.t(padding))
            val headerArrangement = arrangement.d()
            val headerAlignment = alignment.i()
            composer.x(693286680)
            // The header's RowKt.a gets 54 after composer, where columnPolicy and rowPolicy2 get
            // 6.
            val rowPolicy = RowKt.a(headerArrangement, headerAlignment, composer, 54)
            composer.x(-1323940314)
            val localDensity2 = composer.p(CompositionLocalsKt.e())
            val localLayoutDirection2 = composer.p(CompositionLocalsKt.j())
            val localViewConfiguration2 = composer.p(CompositionLocalsKt.n())
            val rowConstructor = companion.a()
            val materializerOf2 = LayoutKt.b(headerModifier)
            if (composer.k() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.g(rowConstructor)
            } else {
                composer.q()
            }
            composer.F()
            val updater2 = Updater.a(composer)
            Updater.c(updater2, rowPolicy, companion.d())
            Updater.c(updater2, localDensity2, companion.b())
            Updater.c(updater2, localLayoutDirection2, companion.c())
            Updater.c(updater2, localViewConfiguration2, companion.f())
            composer.c()
            materializerOf2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val rowScope = RowScopeInstance.a
            // barHeight = 20f is shared by both header boxes. The first passes it to SizeKt.o and
            // then 0.4f to SizeKt.m. The second passes it to SizeKt.x and clips the result to a
            // circle shape.
            val barHeight = 20f
            BoxKt.a(SizeKt.m(SizeKt.o(modifier, Dp.t(barHeight)), 0.4f).shimmer(composer, 6), composer, 0)
            BoxKt.a(androidx.compose.ui.draw.ClipKt.clip(SizeKt.x(modifier, Dp.t(barHeight)), RoundedCornerShapeKt.getCircleShape()).shimmer(composer, 0), composer, 0)
            // These four calls close only the header row, in reverse order of its x(693286680),
            // x(-1323940314), D and x(2058660585). That is why the divider after them is added to
            // the column and not to the header.
            composer.O()
            composer.s()
            composer.O()
            composer.O()
            // The divider chain runs SizeKt.n, then PaddingKt.m with Dp.t(padding) in the first
            // and third slots and 0.0f in the other two, then shimmer. Its third argument is
            // Dp.t(2f).
            DividerKt.a(
                PaddingKt.m(SizeKt.n(modifier, 0.0f, 1, null), Dp.t(padding), 0.0f, Dp.t(padding), 0.0f, 10, null)
                    .shimmer(composer, 6),
                0L,
                Dp.t(2f),
                0.0f,
                composer, 384, 10
            )

            // Row of three equally weighted placeholders
            val cellsModifier = PaddingKt.j(SizeKt.n(modifier, 0.0f, 1, null), Dp.t(padding), Dp.t(padding))
            val cellsArrangement = arrangement.n(Dp.t(8f))
            composer.x(693286680)
            val rowPolicy2 = RowKt.a(cellsArrangement, alignment.l(), composer, 6)
            composer.x(-1323940314)
            val localDensity3 = composer.p(CompositionLocalsKt.e())
            val localLayoutDirection3 = composer.p(CompositionLocalsKt.j())
            val localViewConfiguration3 = composer.p(CompositionLocalsKt.n())
            val rowConstructor2 = companion.a()
            val materializerOf3 = LayoutKt.b(cellsModifier)
            if (composer.k() !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.g(rowConstructor2)
            } else {
                composer.q()
            }
            composer.F()
            val updater3 = Updater.a(composer)
            Updater.c(updater3, rowPolicy2, companion.d())
            Updater.c(updater3, localDensity3, companion.b())
            Updater.c(updater3, localLayoutDirection3, companion.c())
            Updater.c(updater3, localViewConfiguration3, companion.f())
            composer.c()
            materializerOf3.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            // cellHeight = 40f is twice barHeight and is passed to SizeKt.o in each cell box.
            val cellHeight = 40f
            // The three cells are identical: each uses 40f and each passes 1.0f to RowScope.a, so none
            // is favoured over another. Add or remove a line to change the count.
            BoxKt.a(RowScope.a(rowScope, SizeKt.o(modifier, Dp.t(cellHeight)), 1.0f, false, 2, null).shimmer(composer, 0), composer, 0)
            BoxKt.a(RowScope.a(rowScope, SizeKt.o(modifier, Dp.t(cellHeight)), 1.0f, false, 2, null).shimmer(composer, 0), composer, 0)
            BoxKt.a(RowScope.a(rowScope, SizeKt.o(modifier, Dp.t(cellHeight)), 1.0f, false, 2, null).shimmer(composer, 0), composer, 0)
            // The first four of these eight calls close the cell row. The last four close the
            // column opened with x(-483455358), in the same reverse pattern as after the header.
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
    }) as (j, Composer, Int) -> Unit

    val contentLambda: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(692443647, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    692443647, changed, -1,
                    "fortuna.feature.live.ui.ComposableSingletons\$ShimmerOfferTabKt.lambda-2.<anonymous> (ShimmerOfferTab.kt:128)"
                )
            }
            ShimmerOfferTab(composer, 0)
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }) as (Composer, Int) -> Unit
}
