/*
 * Draws one row in which each stakeSplit entry becomes a text segment with its own label,
 * background and text color. A segment's width is the matching anims value, read as a percentage
 * of a base taken from scope, so changing that value resizes the segment. The row node is emitted
 * directly through the composer.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.State
import androidx.compose.runtime.SkippableUpdater

/**
 * anims is read by the index of stakeSplit, so it needs at least as many entries. Otherwise invoke
 * throws IndexOutOfBoundsException.
 */
internal class StakeSplitSegments(
    private val stakeSplit: List<PrematchCardState.StakeSplit.NotEmpty>,
    private val anims: List<State<Float>>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        // When bits 0xe of changed are clear, 4 or 2 is ORed in according to composer.Q(scope).
        val dirty = if ((changed and 0xe) == 0) (if (composer.Q(scope)) 4 else 2) or changed else changed
        // With changed 0 and composer.Q false, dirty is 2. Then 2 and 0x5B is 2, not 18, so the
        // row is drawn.
        if ((dirty and 0x5B) == 18 && composer.j()) {
            composer.H()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -893447566,
                changed,
                -1,
                "fortuna.feature.prematch.ui.StakeSplitBar.<anonymous>.<anonymous>.<anonymous> (PrematchOfferTab.kt:262)",
            )
        }
        // The value from scope.b() is the base that each anims percentage is scaled against.
        val maxWidth = scope.b()
        val verticalAlignment = Alignment.Companion.i()
        // This is the first of four composer.x calls. The four composer.O calls at the end match
        // them, with composer.s between the second and third.
        composer.x(693286680)
        val modifier = Modifier.E
        val measurePolicy = RowKt.a(
            Arrangement.a.f(),
            verticalAlignment,
            composer,
            48,
        )
        composer.x(-1323940314)
        // The three values read through composer.p are written into the node by the Updater calls
        // below, each with its own nodeCompanion setter.
        val density = composer.p(CompositionLocalsKt.e())
        val layoutDirection = composer.p(CompositionLocalsKt.j())
        val viewConfiguration = composer.p(CompositionLocalsKt.n())
        val nodeCompanion = ComposeUiNode.F
        val factory = nodeCompanion.a()
        val content = LayoutKt.b(modifier)
        // invalidApplier is called when composer.k() is not an Applier, before any node is
        // emitted.
        if (composer.k() !is androidx.compose.runtime.Applier) {
            ComposablesKt.invalidApplier()
        }
        composer.D()
        // composer.f() chooses between creating the node with g(factory) and taking the q() path.
        if (composer.f()) {
            composer.g(factory)
        } else {
            composer.q()
        }
        composer.F()
        val updater = Updater.a(composer)
        Updater.c(updater, measurePolicy, nodeCompanion.d())
        Updater.c(updater, density, nodeCompanion.b())
        Updater.c(updater, layoutDirection, nodeCompanion.c())
        Updater.c(updater, viewConfiguration, nodeCompanion.f())
        composer.c()
        // The content from LayoutKt.b(modifier) runs after the node's properties are written and
        // before any segment is added.
        content.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
        composer.x(2058660585)
        val rowScope = RowScopeInstance.a
        composer.x(-969682250)
        // An empty stakeSplit leaves the row without segments. For an anims value of 25 and a base
        // of 360, a segment gets 25 / 100 * 360 = 90 dp. Values are not clamped here.
        stakeSplit.forEachIndexed { index, empty ->
            // Each segment takes its animated percentage of the available width
            val segmentModifier = SizeKt.E(
                SizeKt.B(
                    BackgroundKt.d(
                        Modifier.E,
                        stakeSplitBackgroundColor(empty.color, composer, 0),
                        null,
                        2,
                        null,
                    ),
                    Dp.t(anims[index].value / 100 * maxWidth),
                ),
                Alignment.Companion.i(),
                true,
            )
            // The label, background color and text color all come from the same entry, empty.
            val label = empty.label
            val textAlign = TextAlign.Companion.a()
            TextKt.b(
                label,
                segmentModifier,
                stakeSplitTextColor(empty.color, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.g(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130552,
            )
        }
        composer.O()
        composer.O()
        composer.s()
        composer.O()
        composer.O()
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
