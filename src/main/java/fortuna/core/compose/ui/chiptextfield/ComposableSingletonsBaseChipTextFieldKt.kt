/*
 * Keeps two reusable composable lambdas that add no content of their own.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.runtime.Composable
import melnotro.chip.ChipScope

object ComposableSingletonsBaseChipTextFieldKt {
    val emptyChipContent: @Composable (ChipScope) -> Unit = {
    }

    /**
     * Calls the inner text field directly, adding no decoration around it.
     */
    val noDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }
}
