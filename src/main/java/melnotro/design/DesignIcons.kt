package melnotro.design

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** Placeholder art of the design system, by the names that the view models use. */
object DesignIcons {
    @DrawableRes
    val TeamPlaceholder: Int = R.drawable.ic_team_generic
}
