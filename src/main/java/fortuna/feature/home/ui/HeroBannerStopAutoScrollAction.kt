/*
 * Callable that turns auto-scroll off by setting the shared flag to false.
 */
package fortuna.feature.home.ui

import androidx.compose.runtime.MutableState

internal class HeroBannerStopAutoScrollAction(
    private val isAutoScrolling: MutableState<Boolean>
): () -> Unit {
    override fun invoke() { isAutoScrolling.value = false }
}
