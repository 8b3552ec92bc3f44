package melnotro.evlafen

import androidx.annotation.DimenRes
import cz.pelvalin.fortuna.ro.R

/** The ticket status view's dimensions. */
object EvlaFenDimens {
    @DimenRes
    val statusIconInset: Int = R.dimen.evlafen_status_icon_inset
}
