package melnotro.illustration

import cz.pelvalin.fortuna.ro.R

/** The illustrations the bet history's error states show, as drawable ids. */
object ErrorIcon {
    val NOT_LOGGED_IN: Int = R.drawable.jalvedor_history_error_not_logged_in
    val NO_TICKETS: Int = R.drawable.jalvedor_history_error_no_tickets
    val LOAD_FAILED: Int = R.drawable.jalvedor_history_error_load_failed
}
