/*
 * Callable taking a press offset that sets the shared auto-scroll flag to false; the offset itself
 * is never read.
 */
package fortuna.feature.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class HeroBannerPointerPressedHandler(
    private val isAutoScrolling: MutableState<Boolean>
): (Offset) -> Unit {
    override fun invoke(offset: Offset) = onPointerPressed(offset)

    private fun onPointerPressed(offset: Offset) {
        isAutoScrolling.value = false
    }
}
