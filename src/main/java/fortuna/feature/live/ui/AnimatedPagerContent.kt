/*
 * Serves as the content lambda that LiveDetailLayout hands to AnimatedVisibilityKt.c along with
 * showScoreboard; when invoked, it forwards the pager state, live detail state, coroutine scope
 * and controller captured at construction to pageTabs.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.animation.AnimatedVisibilityScope
import kotlinx.coroutines.CoroutineScope
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.LiveDetailState

internal class AnimatedPagerContent(
    private val pagerState: PagerState,
    private val state: LiveDetailState,
    private val scope: CoroutineScope,
    private val viewModel: LiveDetailController,
    private val dirty: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        showPagerContent(scope, composer, i)
    }

    private fun showPagerContent(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        if (ComposerKt.O()) {
            ComposerKt.Z(-995261511, i, -1, "fortuna.feature.live.ui.LiveDetail.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveDetail.kt:216)")
        }
        // this.scope is needed because the invoke parameter named scope shadows the CoroutineScope
        // field; the flag value moves dirty bits 1 to 3 into bits 10 to 12 and always adds 576, so
        // a dirty of 2 gives 1024 or 576 = 1600.
        pageTabs(
            pagerState,
            state,
            this.scope,
            viewModel,
            composer,
            ((this.dirty shl 9) and 7168) or 576,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
