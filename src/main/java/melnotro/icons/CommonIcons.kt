package melnotro.icons

import cz.pelvalin.fortuna.ro.R

/** Icons shared by several screens, as drawable ids. */
object CommonIcons {
    val close: Int = R.drawable.core_button_close
}
