/*
 * Builds the padded outer box of the live detail screen by calling BoxWithConstraintsKt.a with a
 * modifier made from paddingValues and a LiveDetailLayout as the box content. Every constructor
 * value except paddingValues is passed on unchanged to LiveDetailLayout, which does the layout
 * work inside the box. Both classes implement Function types, so the composer and flag value
 * arrive through invoke rather than through a constructor. The flag value is read only for the
 * skip test.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.ui.state.ForumItemState
import androidx.compose.foundation.layout.PaddingValues
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.LiveDetailState
import melnotro.scoreboard.view.ScoreboardContainer
import melnotro.scoreboard.view.ScoreboardContent
import melnotro.scoreboard.view.ScoreboardView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class DetailContent(
    private val paddingValues: PaddingValues,
    private val state: LiveDetailState,
    private val showScoreboard: Boolean,
    private val scrollState: ScrollState,
    private val chatControlsVisible: MutableState<Boolean>,
    private val forumProvider: ScoreboardContent,
    private val forumInputs: ScoreboardContainer,
    private val dirty: Int,
    private val scoreboardHolder: ScoreboardView,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val viewModel: LiveDetailController,
    private val setPagerWidth: (Int) -> Unit,
    private val onSendResult: (Int) -> Unit,
    private val onFlagResult: (Int) -> Unit,
    private val onCommentResponse: (ForumItemState, Boolean) -> Unit,
    private val scrollOffset: State<Float>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        showDetailContent(p1, p2)
    }

    private fun showDetailContent(
        p1: Composer,
        p2: Int,
    ) {
        // When p2 and 11 equals 2 and p1.j() returns true, p1.H() is called and nothing else in
        // this body runs; for example, p2 of 2 passes the mask test, while p2 of 3 does not, since
        // 3 and 11 is 3.
        if ((p2 and 11) == 2 && p1.j()) {
            p1.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(341300501, p2, -1, "fortuna.feature.live.ui.LiveDetail.<anonymous>.<anonymous>.<anonymous> (LiveDetail.kt:192)")
            }
            // The content lambda is built with composableLambda under key -129952917, the same key
            // LiveDetailLayout passes to ComposerKt.Z, and the box call receives 3072 and 6 as
            // fixed trailing arguments.
            BoxWithConstraintsKt.a(
                PaddingKt.h(Modifier.E, this.paddingValues),
                null,
                false,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                    p1,
                    -129952917,
                    true,
                    LiveDetailLayout(
                        this.state,
                        this.showScoreboard,
                        this.scrollState,
                        this.chatControlsVisible,
                        this.forumProvider,
                        this.forumInputs,
                        this.dirty,
                        this.scoreboardHolder,
                        this.pagerState,
                        this.scope,
                        this.viewModel,
                        this.setPagerWidth,
                        this.onSendResult,
                        this.onFlagResult,
                        this.onCommentResponse,
                        this.scrollOffset,
                    ),
                ),
                p1,
                3072,
                6,
            )
            // ComposerKt.Y runs under the same ComposerKt.O check as the ComposerKt.Z call above,
            // so the two calls are made together or not at all.
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
