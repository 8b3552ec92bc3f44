/*
 * Fills a toolbar through the given WidgetRenderer: renderEmpty is called only when a sport is
 * selected, and renderTitle always receives the title. The title's flags come from the dirty value
 * captured at construction, not from this call's bits. For example, with dirty 192, 192 shr 6 is 3
 * and 3 and 14 is 2, so renderTitle receives 64 or 2, which is 66.
 */
package fortuna.feature.live.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import melnotro.composeui.WidgetRenderer
import kotlin.jvm.internal.Lambda

internal class ToolbarContent(
    private val selectedSport: String?,
    private val title: String,
    private val dirty: Int,
) : Lambda<Unit>(3), Function3<WidgetRenderer, Composer, Int, Unit> {
    override fun invoke(
        `$this$$receiver`: WidgetRenderer,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        drawToolbar(`$this$$receiver`, `$composer`, `$changed`)
    }

    fun drawToolbar(
        widgetRenderer: WidgetRenderer,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // No skip check is made here, so the body runs on every call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2030051574, `$changed`, -1, "fortuna.feature.live.ui.FentaLioContainer.<anonymous>.<anonymous> (FentaLioContainer.kt:139)")
        }
        // The group is opened and closed whether or not selectedSport is null, which keeps the
        // group layout the same in both cases.
        `$composer`.startReplaceableGroup(-434680776)
        if (selectedSport != null) {
            widgetRenderer.renderEmpty(`$composer`, 8)
        }
        `$composer`.endReplaceableGroup()
        // The title's change bits come from the enclosing composable
        widgetRenderer.renderTitle(title, `$composer`, 64 or (dirty shr 6 and 14))
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
