package fortuna.feature.evlaFen.presentation

import androidx.annotation.DrawableRes

/** One icon in a ticket's leg row: a leg's sport icon, or the marker that more legs follow. */
sealed class TicketIcon {
    data class Leg(@DrawableRes val icon: Int) : TicketIcon()

    data class More(@DrawableRes val icon: Int) : TicketIcon()
}

