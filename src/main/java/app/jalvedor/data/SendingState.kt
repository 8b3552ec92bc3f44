/*
 * Describes one stage of sending a ticket as a state string and an action string, with an optional
 * transaction id, ticket, message and ticket id. Any String is accepted for state and action; the
 * companion supplies the known values. alert defaults to false when not given.
 */
package app.jalvedor.data

import melnotro.ticket.Ticket

data class SendingState(val state: String,
                        val action: String,
                        val transactionId: String?,
                        val ticket: Ticket?,
                        val message: CharSequence?,
                        val alert: Boolean = false,

                        var messageBetSysId: Int? = null,
                        val ticketId: String? = null) {

    /**
     * Plain String constants, so checks against state or action use String equality.
     */
    companion object {
        const val ACTION_ACCEPT = "ACCEPT"
        const val ACTION_ACCEPT_OTP = "ACCEPT_OTP"
        const val ACTION_RESOLVE = "RESOLVE"
        const val ACTION_CANCEL = "CANCEL"
        const val ACTION_CONFIRM = "CONFIRM"

        const val STATE_IDLE = "IDLE"
        const val STATE_ACCEPTED = "ACCEPTED"
        const val STATE_REJECTED = "REJECTED"
        const val STATE_ERROR = "ERROR"
        const val STATE_OTP_ERROR = "OTP_ERROR"
        const val STATE_UNRESOLVED = "UNRESSOLVED"
        const val STATE_CANCELLED = "CANCELLED"
        const val STATE_RESTRICTED = "RESTRICTED"
        const val STATE_AUTO_CANCELLED = "AUTO_CANCELLED"
    }

}
