/*
 * Forwards each new field value to the callback after launching a scroll that keeps the last
 * element visible.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextValueChangeHandler(
    private val scope: CoroutineScope,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val bringLastIntoViewRequester: BringIntoViewRequester
) {
    fun onTextValueChange(it: TextFieldValue) {
        // Nothing is filtered, so every value passed in starts a scroll, even one where only the
        // selection moved.
        scope.launch {
            bringLastIntoViewRequester.bringIntoView()
        }
        onValueChange(it)
    }
}
