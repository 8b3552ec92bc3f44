package melnotro.chips

/** One chip of a chip text field: its text. */
open class Chip(val title: String)
