/*
 * Listens for taps on a pointer input region and hands each one to a handler built once from the
 * given field state, so a tap can show the keyboard, focus the field and move the cursor to the
 * end.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.detectEditableTapsImpl(
    editable: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    scope: CoroutineScope,
    bringLastIntoViewRequester: BringIntoViewRequester
) {
    val handler = EditableTapHandler(
        editable,
        keyboardController,
        focusRequester,
        value,
        onValueChange,
        scope,
        bringLastIntoViewRequester
    )
    // Suspends while detection runs, and every tap reuses the handler above, so each tap works
    // from the value captured at the start of this call.
    detectTapGestures { tapOffset ->
        handler.onEditableTap(tapOffset)
    }
}
