/*
 * Draws one pager page. It picks the section at the page index from the tab list captured at
 * construction and passes it, together with the icon resolver and the disclaimer title and claimer
 * text read from the state delegate, to SportPage. invoke only forwards to drawTabPage.
 */
package fortuna.feature.live.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import app.bitmap.IdResolver
import melnotro.livemodel.FentaLioState
import melnotro.livemodel.FentaLioState.Section
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

internal class TabPageContent(
    private val tabs: ImmutableList<Section>,
    private val iconProvider: IdResolver,
    private val stateDelegate: State<FentaLioState>,
) : Lambda<Unit>(3), Function3<Int, Composer, Int, Unit> {
    override fun invoke(
        page: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        drawTabPage(page, `$composer`, `$changed`)
    }

    fun drawTabPage(
        page: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        if (`$changed` and 14 == 0) {
            // When the bits under 14 are zero, the page index is checked with the composer, adding
            // 4 if it changed and 2 if not. A changed page leaves bit 2 clear, so the masked value
            // cannot be 18 and the page always redraws.
            `$dirty` = `$changed` or (if (`$composer`.changed(page)) 4 else 2)
        }
        if (`$dirty` and 91 != 18 || !`$composer`.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1479421490, `$changed`, -1, "fortuna.feature.live.ui.FentaLioContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FentaLioContainer.kt:212)")
            }
            val disclaimerTitle = readStateDelegate(stateDelegate).disclaimerTitle
            // tabs.get(page) throws if page falls outside 0 until tabs.size. The list is not
            // re-read from state, so it stays the list this lambda was built with.
            SportPage(
                tabs.get(page),
                iconProvider,
                disclaimerTitle,
                readStateDelegate(stateDelegate).claimerText,
                `$composer`,
                64,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
