package melnotro.chip

/** The scope a chip text field's chip slots are composed in. */
interface ChipScope

typealias Chip = melnotro.chips.Chip
