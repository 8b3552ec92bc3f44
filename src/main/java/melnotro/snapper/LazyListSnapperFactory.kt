/*
 * Builds fling behaviour that makes a LazyList snap to its items. rememberSnapperFlingBehavior
 * passes the library's default snap index on to rememberSnapperFlingBehaviorForSnapIndex. That
 * function creates the list's layout info and hands it to SnapperFlingBehaviorFactory. All of
 * these are composables, so each object is kept across recompositions with remember and rebuilt
 * when its keys change.
 */
package melnotro.snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults

object LazyListSnapperFactory {

    @Composable
    fun rememberLazyListSnapperLayoutInfo(
        lazyListState: LazyListState,
        snapOffsetForItem: (layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo) -> Int = SnapOffsets.Center,
        endContentPadding: Dp = 0.dp
    ): LazyListSnapperLayoutInfo {
        // Converts the Dp padding to whole pixels at the current density, so 16.dp at density 2
        // gives 32 px.
        val endPaddingPx = LocalDensity.current.run { endContentPadding.roundToPx() }
        // Keyed only on the list state and the offset function, so a padding change keeps the same
        // layout info; apply writes the padding onto it on every recomposition instead.
        return remember(lazyListState, snapOffsetForItem) {
            LazyListSnapperLayoutInfo(
                lazyListState, snapOffsetForItem
            )
        }.apply {
            endContentPaddingPx = endPaddingPx
        }
    }

    /**
     * A caller that needs its own rule for the target index calls
     * rememberSnapperFlingBehaviorForSnapIndex directly.
     */
    @Composable
    fun rememberSnapperFlingBehavior(
        lazyListState: LazyListState,
        snapOffsetForItem: (layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo) -> Int = SnapOffsets.Center,
        endContentPadding: Dp = 0.dp,
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    ): SnapperFlingBehavior = rememberSnapperFlingBehaviorForSnapIndex(
        lazyListState,
        snapOffsetForItem,
        endContentPadding,
        decayAnimationSpec,
        springAnimationSpec,
        SnapperFlingBehaviorDefaults.SnapIndex
    )

    @Composable
    fun rememberSnapperFlingBehaviorForSnapIndex(
        lazyListState: LazyListState,
        snapOffsetForItem: (layoutInfo: SnapperLayoutInfo, item: SnapperLayoutItemInfo) -> Int = SnapOffsets.Center,
        endContentPadding: Dp = 0.dp,
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
        snapIndex: (SnapperLayoutInfo, startIndex: Int, targetIndex: Int) -> Int,
    ): SnapperFlingBehavior {
        val layoutInfo = rememberLazyListSnapperLayoutInfo(
            lazyListState, snapOffsetForItem, endContentPadding
        ) // Create our layout info
        // Because the layout info is remembered, the fling behaviour keyed on it is rebuilt only
        // when the list state, offset function, animation specs or snapIndex change.
        return SnapperFlingBehaviorFactory.rememberSnapperFlingBehavior(
            layoutInfo = layoutInfo,
            decayAnimationSpec = decayAnimationSpec,
            springAnimationSpec = springAnimationSpec,
            snapIndex = snapIndex
        )
    }
}
