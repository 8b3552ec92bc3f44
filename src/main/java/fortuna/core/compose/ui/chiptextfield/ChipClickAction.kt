/*
 * Binds a chip to an optional click callback as a no-argument function; a null callback does
 * nothing.
 */
package fortuna.core.compose.ui.chiptextfield

import melnotro.chips.Chip

internal class ChipClickAction(
    private val onChipClick: ((Chip) -> Unit)?,
    private val chip: Chip
) : () -> Unit {
    override fun invoke() = onClick()

    fun onClick() {
        onChipClick?.invoke(chip)
    }
}
