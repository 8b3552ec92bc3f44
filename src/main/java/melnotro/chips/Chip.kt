package melnotro.chips

/** One chip of a chip text field, shown by its title. */
data class Chip(val title: String)

/** The chips of a chip text field, in order. */
data class ChipList(val chips: List<Chip>)
