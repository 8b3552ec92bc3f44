/*
 * Renders one pager page for the index p1 by looking up the item in state.getPages(). It composes
 * forum content for an event item, the controller's overview for a header item, and nothing for
 * any other item type. LiveDetailLayout creates it as the pager's page lambda, with the page count
 * taken from the same list.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.ui.state.ForumItemState
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.LiveDetailItem
import melnotro.livemodel.LiveDetailState
import melnotro.scoreboard.view.ScoreboardContent

internal class PagerPage(
    private val state: LiveDetailState,
    private val forumProvider: ScoreboardContent,
    private val onSendResult: (Int) -> Unit,
    private val onFlagResult: (Int) -> Unit,
    private val onCommentResponse: (ForumItemState, Boolean) -> Unit,
    private val dirty: Int,
    private val viewModel: LiveDetailController,
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(
        p1: Int,
        composer: Composer,
        p3: Int,
    ) {
        showPagerPage(p1, composer, p3)
    }

    fun showPagerPage(
        p1: Int,
        composer: Composer,
        p3: Int,
    ) {
        var i: Int = p3
        if ((p3 and 14) == 0) {
            // composer.d(p1) is consulted only when bits 1 to 3 of p3 are clear, adding 4 or 2;
            // the result feeds the same mask-91 skip test used in LiveDetailLayout.
            i = p3 or if (composer.d(p1)) 4 else 2
        }
        if ((i and 91) == 18 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(1001341240, p3, -1, "fortuna.feature.live.ui.LiveDetail.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveDetail.kt:242)")
            }
            // List get throws if p1 falls outside the pages list, so the pager's page count must
            // come from this same list.
            val liveDetailItem: LiveDetailItem = this.state.getPages().get(p1)
            if (liveDetailItem is LiveDetailItem.EventItem) {
                composer.x(515098004)
                // Dirty shifted right by 9 supplies flag bits 7 to 15 from dirty bits 16 to 24;
                // dirty shifted left by 12 supplies bits 16 to 18 from dirty bits 4 to 6; 6 is
                // always set.
                forumProvider.forumContent(
                    SizeKt.l(Modifier.E, 0.0f, 1, null),
                    this.state.getEventId() ?: "",
                    this.onSendResult,
                    this.onFlagResult,
                    this.onCommentResponse,
                    composer,
                    ((this.dirty shr 9) and 896) or 6 or ((this.dirty shr 9) and 7168) or
                        ((this.dirty shr 9) and 57344) or ((this.dirty shl 12) and 458752),
                )
                composer.O()
            } else {
                // Items that are neither event nor header items still open and close an empty
                // group with key 515098683, so each branch leaves exactly one group.
                if (!(liveDetailItem is LiveDetailItem.HeaderItem)) {
                    composer.x(515098683)
                    composer.O()
                } else {
                    composer.x(515098517)
                    // dirty and 14 keeps only bits 1 to 3: dirty of 30 passes 14, and dirty of 16
                    // passes 0.
                    liveDetailOverview(this.viewModel, composer, this.dirty and 14)
                    composer.O()
                }
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
