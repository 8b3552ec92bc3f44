package melnotro.resources

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The icon shown for a team without its own picture. */
object TeamIcons {
    @DrawableRes
    val defaultIcon: Int = R.drawable.ic_team_generic
}
