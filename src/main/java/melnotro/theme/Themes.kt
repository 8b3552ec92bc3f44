package melnotro.theme

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The brand's illustration that the arena's active-tickets empty screen shows (its only caller). */
object Themes {
    @DrawableRes
    val brand: Int = R.drawable.evlafen_brand_illustration
}
