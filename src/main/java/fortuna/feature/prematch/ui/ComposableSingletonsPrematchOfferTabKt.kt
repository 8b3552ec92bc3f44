/*
 * Holds two singleton composable lambdas for the prematch offer tab: a sticky-header item lambda
 * that emits one Spacer, and a content lambda that builds a Box layout node by hand. That node
 * holds two stacked Boxes, one painted with the theme background color and one carrying an inner
 * shadow. The content lambda keeps a strict order. It opens replaceable groups, reads density,
 * layout direction and view configuration from composition locals, creates or reuses the node, and
 * sets the measure policy and locals through an Updater. It then applies the modifier, emits the
 * children, and closes the node and every group in reverse order.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.innerShadow
import melnotro.theme.Theme

internal object ComposableSingletonsPrematchOfferTabKt {
    @Suppress("UNCHECKED_CAST")
    val stickyHeaderLambda: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            1811647037,
            false,
        ) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 81) != 16 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1811647037,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchOfferTabKt.lambda-1.<anonymous> (PrematchOfferTab.kt:89)",
                    )
                }
                // Unlike the spacers in the filter items, this Spacer passes 4.dp, not 0.dp, to
                // SizeKt.o on the bare Modifier.
                Spacer(
                    SizeKt.o(Modifier, 4.dp),
                    composer,
                    6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (LazyItemScope, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val contentLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1037066082,
            false,
        ) { composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 11) != 2 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1037066082,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchOfferTabKt.lambda-2.<anonymous> (PrematchOfferTab.kt:340)",
                    )
                }
                // The same SizeKt.l call with 0.0f, 1 and null is repeated for both child Boxes,
                // so the outer node and its children are built from the same modifier form.
                val boxModifier = SizeKt.l(Modifier, 0.0f, 1, null)
                // Box layout node holding a background layer and an inner shadow layer
                composer.startReplaceableGroup(733328855)
                // The children are aligned to TopStart, and false is passed for propagating
                // minimum constraints. The policy is remembered through the composer, so it is not
                // rebuilt on every recomposition.
                val measurePolicy = rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                // The locals are read before the node is created so the Updater below can write
                // them onto it. The Updater applies a value when the node is new or when the value
                // differs from the last one.
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val skippableUpdate = materializerOf(boxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a fresh node is built from ComposeUiNode.Constructor. Otherwise
                // the node already in this slot is used again, so its children stay attached
                // across recompositions.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The four updater.set calls sit between disableReusing and enableReusing, so
                // moving them outside this bracket changes how they behave when the node is
                // reused.
                composer.disableReusing()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(density, ComposeUiNode.SetDensity)
                updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // The modifier materialized from boxModifier is applied after the node's
                // properties are set and before any children are emitted into it.
                skippableUpdate(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The background Box is emitted before the shadow Box, so within the same
                // TopStart-aligned parent the inner shadow is drawn on top of the background
                // color.
                Box(
                    SizeKt.l(Modifier, 0.0f, 1, null)
                        .background(Theme.colors(composer, Theme.`$stable`).backgroundColor),
                    composer,
                    0,
                )
                Box(
                    innerShadow(
                        modifier = SizeKt.l(Modifier, 0.0f, 1, null),
                        shadowSize = 8.dp,
                        offsetY = 12.0f.dp,
                        radius = 0.3f,
                        inset = 0.0f.dp,
                        spread = 12.0f.dp,
                    ),
                    composer,
                    0,
                )
                // The groups close in reverse order of opening: 2058660585 first, then the node,
                // then -1323940314, then 733328855. A missing or reordered close would leave the
                // composer's group structure unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
