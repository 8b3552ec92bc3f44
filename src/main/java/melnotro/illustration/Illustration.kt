package melnotro.illustration

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The illustrations that the arena's empty and error screens show, by the names they use. */
object Illustration {
    @DrawableRes
    val NO_RESULT: Int = R.drawable.evlafen_illustration_no_result
    @DrawableRes
    val ERROR: Int = R.drawable.evlafen_illustration_error
    @DrawableRes
    val TICKET_ARENA: Int = R.drawable.evlafen_illustration_ticket_arena
    @DrawableRes
    val EMPTY_STATE: Int = R.drawable.evlafen_illustration_empty_state
}
