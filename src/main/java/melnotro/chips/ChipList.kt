package melnotro.chips

/** The chips a chip text field shows, in order. */
class ChipList(val chips: List<Chip>)
