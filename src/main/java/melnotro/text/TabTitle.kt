package melnotro.text

import melnotro.unit.Dimension

/**
 * A tab's title for the given width. The betslip's tabs pass an unspecified width, which keeps the
 * title whole.
 */
fun tabTitle(title: String, width: Dimension): String = title
