/*
 * Shows the tabbed part of the screen. Once the state holds tabs, it emits a column layout node
 * containing the Tabs row and a pager whose pages are drawn by TabPageContent; while tabs is null
 * it shows a shimmer instead. The state delegate, pager state and icon resolver are shared by the
 * tab row and every page, so both work from one PagerState. The column node is built by hand
 * through the composer, so its groups and node must be opened and closed in strict nesting order.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import fortuna.core.live.ui.LiveEventsShimmer
import app.bitmap.IdResolver
import melnotro.livemodel.FentaLioState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class TabContent(
    private val stateDelegate: State<FentaLioState>,
    private val pagerState: PagerState,
    private val iconProvider: IdResolver,
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: BoxScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skipping needs bit 16 set and bits 1 and 64 clear under mask 81, plus a skipping
        // composer; the box scope is never read.
        if (`$changed` and 81 != 16 || !`$composer`.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1797931648, `$changed`, -1, "fortuna.feature.live.ui.FentaLioContainer.<anonymous>.<anonymous> (FentaLioContainer.kt:192)")
            }
            // tabs is read once per run and is used for the tab row, the page count and every page
            // lambda.
            val tabs = readStateDelegate(stateDelegate).tabs
            if (tabs != null) {
                // The two branches use separate group keys, so moving from the shimmer to the tab
                // layout replaces one group with the other.
                `$composer`.startReplaceableGroup(-434678580)
                val modifier = Modifier
                val pagerState = pagerState
                // Column layout node holding the tab row and the pager
                `$composer`.startReplaceableGroup(-483455358)
                val alignment = Alignment.Companion
                val arrangement = Arrangement
                // The measure policy is built from Arrangement.g() and Alignment.k() and is stored
                // on the node further down.
                val columnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(
                        arrangement.g(),
                        alignment.k(),
                        `$composer`,
                        0,
                    )
                // Density, layout direction and view configuration are read from composition
                // locals here so they can be set on the node below.
                `$composer`.startReplaceableGroup(-1323940314)
                val density = `$composer`.consume(CompositionLocalsKt.getLocalDensity())
                val layoutDirection = `$composer`.consume(CompositionLocalsKt.getLocalLayoutDirection())
                val viewConfiguration = `$composer`.consume(CompositionLocalsKt.getLocalViewConfiguration())
                val composeUiNode2 = ComposeUiNode.Companion
                val function0 = composeUiNode2.Constructor
                // The materializer wraps the SizeKt.n modifier and is applied only after the
                // node's properties have been written.
                val materializeModifier =
                    LayoutKt.materializerOf(
                        SizeKt.n(
                            modifier,
                            0.0f,
                            1,
                            null,
                        ),
                    )
                // Emitting a UI node needs an Applier; otherwise invalidApplier is called before
                // any node is touched.
                if (`$composer`.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                `$composer`.startReusableNode()
                // A new node is created only while the composer is inserting. On later runs the
                // existing node is taken up again through useNode.
                if (`$composer`.inserting) {
                    `$composer`.createNode(function0)
                } else {
                    `$composer`.useNode()
                }
                // Reusing is switched off while the node's properties are written and switched
                // back on right after.
                `$composer`.disableReusing()
                val composer2 = Updater<ComposeUiNode>(`$composer`)
                composer2.set(columnMeasurePolicy, composeUiNode2.SetMeasurePolicy)
                composer2.set(density, composeUiNode2.SetDensity)
                composer2.set(layoutDirection, composeUiNode2.SetLayoutDirection)
                composer2.set(viewConfiguration, composeUiNode2.SetViewConfiguration)
                `$composer`.enableReusing()
                materializeModifier.invoke(SkippableUpdater(`$composer`), `$composer`, 0)
                `$composer`.startReplaceableGroup(2058660585)
                val columnScopeInstance = ColumnScopeInstance
                // Tabs and the pager receive the same pagerState object and the same tabs list.
                Tabs(
                    SizeKt.n(
                        modifier,
                        0.0f,
                        1,
                        null,
                    ),
                    true,
                    tabs,
                    pagerState,
                    iconProvider,
                    `$composer`,
                    32822,
                )
                val modifier2 =
                    SizeKt.n(
                        modifier,
                        0.0f,
                        1,
                        null,
                    )
                // The page lambda is remembered under key -1479421490, the same value
                // TabPageContent traces with. It captures this tabs list, so every page indexes
                // the same list the tab row shows.
                val function1 = ComposableLambdaKt.composableLambda(`$composer`, -1479421490, true, TabPageContent(tabs, iconProvider, stateDelegate))
                val pagerState2 = pagerState
                // tabs.size is the first argument. Because TabPageContent calls tabs.get(page),
                // any page it receives must be below that size, for example 0 to 2 for three tabs.
                PagerKt.a(tabs.size, modifier2, pagerState2, null, null, 0, 0.0f, null, null, false, false, null, null, function1, `$composer`, 805306416, 3072, 7672)
                // Closing order mirrors opening: the content group first, then the node, then the
                // node group, the column group and the tabs-branch group.
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
            } else {
                `$composer`.startReplaceableGroup(-434677256)
                // While tabs is null, this shimmer fills its own group in place of the column.
                LiveEventsShimmer(6, 5, `$composer`, 54, 0)
                `$composer`.endReplaceableGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
