/*
 * Suspends indefinitely reading pointer events: a press or move sets the auto-scroll flag to
 * false, and a release sets it back to true.
 */
package fortuna.feature.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.collectPointerEvents(isAutoScrolling: MutableState<Boolean>) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            // Other event types, such as enter, exit or scroll, leave the flag as it is.
            when (event.type) {
                PointerEventType.Move, PointerEventType.Press -> isAutoScrolling.value = false
                PointerEventType.Release -> isAutoScrolling.value = true
            }
        }
    }
}
