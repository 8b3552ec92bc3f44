package melnotro.chip

import melnotro.chips.Chip

/** What a chip's slots (its trailing icon) are given: the chip they belong to. */
class ChipScope(val chip: Chip)
