/*
 * Creates a SnapperFlingBehavior from snapping layout info, two animation specs and a snap-index
 * function, and keeps it across recompositions. It must be called from inside a composable.
 */
package melnotro.snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults

object SnapperFlingBehaviorFactory {

    @Composable
    fun rememberSnapperFlingBehavior(
        layoutInfo: SnapperLayoutInfo,
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
        snapIndex: (SnapperLayoutInfo, startIndex: Int, targetIndex: Int) -> Int,
    ): SnapperFlingBehavior {
        // Remember a SnapperFlingBehavior for the passed in layoutInfo

        return remember(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex) {
            // Built only on the first composition or when one of the four keys changes; a
            // snapIndex lambda created anew on each recomposition is a new key each time, so the
            // behaviour is rebuilt each time.
            SnapperFlingBehavior(
                layoutInfo,
                decayAnimationSpec,
                springAnimationSpec,
                snapIndex
            )
        }
    }
}
