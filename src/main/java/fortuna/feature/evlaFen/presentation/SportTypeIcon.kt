package fortuna.feature.evlaFen.presentation

import androidx.annotation.DrawableRes

/** A leg icon on a ticket card: a leg's sport (large) or the more-legs marker (small). */
sealed class SportTypeIcon {
    abstract val iconRes: Int

    data class Small(@DrawableRes override val iconRes: Int) : SportTypeIcon()

    data class Large(@DrawableRes override val iconRes: Int) : SportTypeIcon()
}
