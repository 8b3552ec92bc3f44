/*
 * Renders one match card inside a column scope. It builds a modifier with a test tag and a height
 * of cardHeight dp, then passes the match and four click handlers taken from the item to
 * renderLiveMatchCard. invoke only forwards to drawMatchCard. The item must be an Item.Match; any
 * other subtype fails the cast with a ClassCastException when the body runs.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.Dp
import fortuna.core.live.ui.renderLiveMatchCard
import fortuna.core.test.TestingTagsEnum
import melnotro.livemodel.Item
import kotlin.jvm.internal.Lambda

internal class MatchCardItem(
    private val cardHeight: Int,
    private val item: Item,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        drawMatchCard(cardScope, `$composer`, `$changed`)
    }

    fun drawMatchCard(
        cardScope: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Only bit 16 (set) and bits 1 and 64 (clear) are checked, so the column scope's own
        // change state is ignored.
        if (`$changed` and 81 != 16 || !`$composer`.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1772151231, `$changed`, -1, "fortuna.feature.live.ui.SportPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FentaLioContainer.kt:464)")
            }
            // cardHeight is taken as a dp count, for example 120 becomes Dp(120f), and is passed
            // to SizeKt.h applied over SizeKt.n.
            val modifier =
                TestTagKt.testTag(
                    SizeKt.h(
                        SizeKt.n(
                            Modifier,
                            0.0f,
                            1,
                            null,
                        ),
                        0.0f,
                        Dp(cardHeight.toFloat()),
                        1,
                        null,
                    ),
                    TestingTagsEnum.FentaLioMatchCard.text,
                )
            // The same item is cast five times, once per argument: the match and the favorite,
            // odd, match and odd long-click handlers.
            renderLiveMatchCard(modifier, (item as Item.Match).match, (item as Item.Match).onFavoriteClicked, (item as Item.Match).onOddClicked, (item as Item.Match).onMatchClicked, (item as Item.Match).onOddLongClicked, `$composer`, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
