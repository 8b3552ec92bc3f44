package melnotro.icons

import cz.pelvalin.fortuna.ro.R

/** Drawable ids of the betslip's leg captions. */
object Icons {
    val note: Int = R.drawable.ic_info
}
