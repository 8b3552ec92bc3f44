package melnotro.res

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The regulators' logos that the home footer shows, by the footer link they open. */
object FooterIcons {
    @DrawableRes
    val anpc: Int = R.drawable.features_footer_anpc
    @DrawableRes
    val joc: Int = R.drawable.features_footer_joc
    @DrawableRes
    val onjn: Int = R.drawable.features_footer_onjn
    @DrawableRes
    val plus18: Int = R.drawable.features_footer_plus18
}
