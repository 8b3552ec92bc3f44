package melnotro.assets

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The drawables of the ODS selection components. */
object ODSAssets {
    @DrawableRes
    val ic_close_card: Int = R.drawable.core_ods_close_card

    @DrawableRes
    val ic_expansion_arrow: Int = R.drawable.core_ods_expansion_arrow
}
