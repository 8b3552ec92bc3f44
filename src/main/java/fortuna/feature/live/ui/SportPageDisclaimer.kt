/*
 * Renders the disclaimer as a lazy-list item, through a function object invoked with the item
 * scope, the composer and change flags. The section state decides whether there is content, and
 * the optional text decides whether there is anything to show. The captured dirty flags are
 * shifted into the change flags passed to disclaimerView.
 */
package fortuna.feature.live.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import fortuna.core.test.TestingTagsEnum
import androidx.compose.foundation.lazy.LazyItemScope
import melnotro.livemodel.FentaLioState

internal class SportPageDisclaimer(
    private val state: FentaLioState.Section,
    private val claimerText: String?,
    private val disclaimerTitle: String,
    private val dirty: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the masked flags equal 0x10 and the composer allows skipping, the whole group is
        // skipped and nothing below runs, including tracing.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -883588271,
                changed,
                -1,
                "fortuna.feature.live.ui.SportPage.<anonymous>.<anonymous>.<anonymous> (FentaLioContainer.kt:505)",
            )
        }
        // The disclaimer is shown for favourites with content and for sport sections.
        val hasContent =
            when (state) {
                is FentaLioState.Section.Favorite -> !state.isEmptyVisible
                is FentaLioState.Section.Sport -> true
                else -> false
            }
        // A null claimerText hides the disclaimer even for a sport section.
        if (hasContent && claimerText != null) {
            disclaimerView(
                modifier =
                    Modifier.testTag(TestingTagsEnum.FentaLioDisclaimer.text),
                title = disclaimerTitle,
                disclaimerText = claimerText,
                composer = composer,
                changed = (dirty shr 3 and 0x70) or (dirty shr 3 and 0x380),
                mask = 0,
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
