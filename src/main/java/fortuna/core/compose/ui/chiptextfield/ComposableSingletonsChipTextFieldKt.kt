/*
 * Keeps two composable lambdas that take a ChipScope and emit nothing.
 */
package fortuna.core.compose.ui.chiptextfield

import androidx.compose.runtime.Composable
import melnotro.chip.ChipScope

object ComposableSingletonsChipTextFieldKt {
    val noTrailingIcon: @Composable (ChipScope) -> Unit = {
    }

    val emptyChipContent: @Composable (ChipScope) -> Unit = {
    }
}
