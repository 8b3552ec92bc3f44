/*
 * Forwards focus changes to the callback, and on gaining focus also launches a scroll that brings
 * the last element into view.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusChangeHandler(
    private val scope: CoroutineScope,
    private val onFocusChange: (Boolean) -> Unit,
    private val bringLastIntoViewRequester: BringIntoViewRequester
) {
    operator fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            // Launched, not awaited, so the callback below does not wait for the scroll.
            scope.launch {
                bringLastIntoViewRequester.bringIntoView()
            }
        }
        onFocusChange(hasFocus)
    }
}
