package melnotro.icons

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The icons of the betslip's bonus rows (JalvedorBonuses), by the names it imports. */
object JalvedorIcons {
    @DrawableRes
    val ChevronIcon: Int = R.drawable.core_jalvedor_chevron

    @DrawableRes
    val GiftIcon: Int = R.drawable.core_jalvedor_gift

    @DrawableRes
    val InfoCircleIcon: Int = R.drawable.core_jalvedor_info_circle

    @DrawableRes
    val RefreshIcon: Int = R.drawable.core_jalvedor_refresh

    @DrawableRes
    val SuccessIcon: Int = R.drawable.core_jalvedor_success
}
