/*
 * Shows a modal bottom sheet whose body is built from one item of type T, and hands the screen
 * content a Listener that opens the sheet with an item or closes it. The item lives in remembered
 * state. show() stores it before animating the sheet up, and hide() clears it before animating
 * down. The sheet body draws nothing while the item is null. subscribeToState drives the same
 * Listener from a StateFlow, so a screen can emit an item or null instead of calling it.
 */
package fortuna.core.compose.ui.bottomSheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import melnotro.dismiss.Dismissible
import melnotro.dismiss.Listener
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Composable
fun <T : Dismissible> BottomSheetWrapper(
    sheetContent: @Composable ColumnScope.(data: T) -> Unit,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    confirmValueChange: (data: T) -> Boolean,
    content: @Composable (listener: Listener<T>) -> Unit,
) {
    var data: T? by remember { mutableStateOf(null) }
    // The sheet starts hidden.
    val isVisible = ModalBottomSheetValue.Hidden
    // The target sheet value is ignored: while an item is set, confirmValueChange(item) decides
    // any move the state asks about, and with no item every move is allowed.
    val confirmStateChange: (ModalBottomSheetValue) -> Boolean =
        { data?.let { confirmValueChange(it) } ?: true }

    @OptIn(ExperimentalMaterialApi::class)
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = isVisible,
        confirmValueChange = confirmStateChange,
    )
    // Scope for the show and hide animations, which are suspend calls and cannot run directly from
    // the plain Listener methods.
    val scope = rememberCoroutineScope()

    @OptIn(ExperimentalMaterialApi::class)
    val control = object : Listener<T> {
        override fun hide() {
            // Cleared before hiding so that confirmStateChange returns true for this move and the
            // sheet body empties at once.
            data = null
            scope.launch { modalBottomSheetState.hide() }
        }

        override fun show(content: T) {
            // Set before show() so the sheet has a body to lay out when it opens.
            data = content
            scope.launch { modalBottomSheetState.show() }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    ModalBottomSheetLayout(
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        sheetState = modalBottomSheetState,
        sheetContent = {
            // Prefer the data's own dismiss action, otherwise just hide the sheet
            BackHandler(enabled = modalBottomSheetState.isVisible) {
                // With no item set, data?. yields null and hide() runs.
                data?.onDismiss()?.invoke() ?: control.hide()
            }
            data?.let { sheetContent(it) }
        },
        content = { content(control) },
        modifier = modifier,
    )
}

@Composable
internal fun <T : Dismissible> Listener<T>.subscribeToState(flow: StateFlow<T?>) {
    // Collected only while the lifecycle is at least STARTED; on return the current value is read
    // again.
    val data by flow.collectAsStateWithLifecycle()

    // Keyed on the value, so the effect reruns only when it changes. A StateFlow drops equal
    // values, so emitting the same item twice does not reopen the sheet. The first run with null
    // calls hide().
    LaunchedEffect(data) {
        data?.let {
            // show() returns Unit, so the elvis reaches hide() only when data is null.
            show(it)
        } ?: hide()
    }
}

/**
 * The same sheet by the names the betslip fragment gives its parts: [bottomSheetContent] is the
 * sheet's body, [shape] and [backgroundColor] its look, and [canConfirm] the check on each move.
 */
@Composable
fun <T : Dismissible> BottomSheetWrapper(
    bottomSheetContent: @Composable ColumnScope.(data: T) -> Unit,
    shape: Shape = MaterialTheme.shapes.large,
    backgroundColor: Color = MaterialTheme.colors.surface,
    canConfirm: (data: T) -> Boolean,
    content: @Composable (listener: Listener<T>) -> Unit,
) = BottomSheetWrapper(
    sheetContent = bottomSheetContent,
    sheetShape = shape,
    sheetBackgroundColor = backgroundColor,
    confirmValueChange = canConfirm,
    content = content,
)
