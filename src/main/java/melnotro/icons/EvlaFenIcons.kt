/*
 * Exposes five drawable resource ids as read-only singleton properties; @DrawableRes marks each
 * one as a drawable id for lint's resource type checks.
 */
package melnotro.icons

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The status icons a ticket card shows in its corner. */
object EvlaFenIcons {
    @DrawableRes
    val Flame: Int = R.drawable.evlafen_icon_flame
    @DrawableRes
    val FlameLouse: Int = R.drawable.evlafen_icon_flame_louse
    @DrawableRes
    val CashoutCircle: Int = R.drawable.evlafen_icon_cashout_circle
    @DrawableRes
    val Unresolved: Int = R.drawable.evlafen_icon_unresolved
    @DrawableRes
    val Neutral: Int = R.drawable.evlafen_icon_neutral
}
