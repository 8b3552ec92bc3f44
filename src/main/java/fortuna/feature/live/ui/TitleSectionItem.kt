/*
 * Fills the list item that shows the section header. On each run it reads the title from the state
 * delegate and draws it with SectionHeader, using a modifier made from SizeKt.n and PaddingKt.m
 * with a 14 dp value. A null title is shown as an empty string, so the header is emitted even
 * before a title exists.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import melnotro.livemodel.FentaLioState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class TitleSectionItem(
    private val stateDelegate: State<FentaLioState>,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Only bits 1, 16 and 64 of the caller's flags count. The item scope is never read, so its
        // bits are left out of the skip test.
        if (`$changed` and 81 != 16 || !`$composer`.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(427449131, `$changed`, -1, "fortuna.feature.live.ui.FentaLioContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FentaLioContainer.kt:181)")
            }
            val modifier =
                PaddingKt.m(
                    SizeKt.n(Modifier, 0.0f, 1, null),
                    0.0f,
                    Dp(14f),
                    0.0f,
                    0.0f,
                    13,
                    null,
                )
            val title = readStateDelegate(stateDelegate).title
            SectionHeader(
                modifier,
                title ?: "",
                `$composer`,
                6,
                0,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
