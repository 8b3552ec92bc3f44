/*
 * Holds the drawable resource ids that the arena's ticket screens use, under fixed names. Like the
 * core set, each one is a read-only Int taken from the generated R class and marked @DrawableRes
 * for lint checks.
 */
package melnotro.resources

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The drawables that the arena's tickets paint (flags, user, legs, copy and status icons), by the names they use. */
object EvlaFenDrawables {
    /**
     * There are five flag ids, one each for Croatia, Czechia, Poland, Romania and Slovakia.
     */
    @DrawableRes
    val flagCroatia: Int = R.drawable.evlafen_flag_croatia
    @DrawableRes
    val flagCzechia: Int = R.drawable.evlafen_flag_czechia
    @DrawableRes
    val flagPoland: Int = R.drawable.evlafen_flag_poland
    @DrawableRes
    val flagRomania: Int = R.drawable.evlafen_flag_romania
    @DrawableRes
    val flagSlovakia: Int = R.drawable.evlafen_flag_slovakia
    @DrawableRes
    val iconCopy: Int = R.drawable.evlafen_icon_copy
    @DrawableRes
    val moreIcon: Int = R.drawable.evlafen_more_icon
    /**
     * The six status* ids each name one drawable per outcome: lost, not settled yet, pending,
     * unplayed, void and won.
     */
    @DrawableRes
    val statusLost: Int = R.drawable.evlafen_status_lost
    @DrawableRes
    val statusNotSettledYet: Int = R.drawable.evlafen_status_not_settled_yet
    @DrawableRes
    val statusPending: Int = R.drawable.evlafen_status_pending
    @DrawableRes
    val statusUnplayed: Int = R.drawable.evlafen_status_unplayed
    @DrawableRes
    val statusVoid: Int = R.drawable.evlafen_status_void
    @DrawableRes
    val statusWon: Int = R.drawable.evlafen_status_won
    @DrawableRes
    val userIcon: Int = R.drawable.evlafen_user_icon
}
