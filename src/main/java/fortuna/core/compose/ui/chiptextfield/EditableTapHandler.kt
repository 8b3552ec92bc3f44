/*
 * Reacts to a tap on an editable field: shows the keyboard, requests focus, puts the cursor after
 * the last character and scrolls the end into view.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EditableTapHandler(
    private val editable: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester,
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val scope: CoroutineScope,
    private val bringLastIntoViewRequester: BringIntoViewRequester
) {
    fun onEditableTap(tapOffset: Offset) {
        // Taps on a non-editable field are ignored, so the keyboard, focus and selection stay
        // unchanged.
        if (!editable) return
        keyboardController?.show()
        focusRequester.requestFocus()
        // Collapsed selection at the text length; for example, text "ab" gives TextRange(2, 2).
        onValueChange(value.copy(selection = TextRange(value.text.length)))
        scope.launch {
            bringLastIntoViewRequester.bringIntoView()
        }
    }
}
