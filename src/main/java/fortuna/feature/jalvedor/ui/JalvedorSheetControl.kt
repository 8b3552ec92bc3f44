package fortuna.feature.jalvedor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.feature.jalvedor.presentation.JalvedorDialog
import kotlinx.coroutines.flow.StateFlow
import melnotro.dismiss.Listener

/**
 * The betslip screen's side of the host's bottom sheet: each dialog the view model holds is shown
 * through the host's listener, and the sheet is hidden while there is none (None or Hidden).
 */
@Composable
fun BottomSheetWrapper(listener: Listener<JalvedorDialog>, dialogs: StateFlow<JalvedorDialog>) {
    val dialog by dialogs.collectAsStateWithLifecycle()
    LaunchedEffect(dialog) {
        val current = dialog
        if (current is JalvedorDialog.None || current is JalvedorDialog.Hidden) {
            listener.hide()
        } else {
            listener.show(current)
        }
    }
}
