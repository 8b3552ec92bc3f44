/*
 * Wraps a Ticket with its TicketMessage list, an accepted rate and optional status flags. copyKind
 * delegates to Ticket, and getTicketMessage delegates to TicketInteractionHelper. equals replaces
 * data-class equality with an identity check that also looks at the first message. The companion
 * holds betSysId codes, two of them grouped into IntArray sets.
 */
package app.ticket3

import android.content.Context
import cz.pelvalin.fortuna.utils.TicketInteractionHelper
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketOperationType
import melnotro.ticket.Ticket
import melnotro.ticket.TicketMessage

data class TicketData(
    val ticket: Ticket? = null,
    val messages: List<TicketMessage>? = null,
    val acceptedRate: Double,
    val operationType: TicketOperationType? = null,
    val isChampionshipActive: Boolean? = null,
    val otpOddChange: Boolean? = false,
) {
    /**
     * Replaces only the ticket with its copyKind result. A null ticket stays null, and messages,
     * rate and flags carry over unchanged.
     */
    fun copyKind(kind: TicketKind): TicketData = copy(ticket = ticket?.copyKind(kind))

    /** The ticket's messages as one text, in priority order (TicketInteractionHelper). */
    fun getTicketMessage(context: Context): CharSequence = TicketInteractionHelper.buildErrorMessageAll(context, messages)

    // Identity equality; never equal while the first message reports a too-low bet
    override fun equals(other: Any?): Boolean =
        super.equals(other) &&
            messages?.getOrNull(0)?.betSysId?.let {
                // Example: an instance whose first message has betSysId 212 is unequal even to
                // itself. With null or empty messages, or a null betSysId, the elvis yields true
                // and identity alone decides.
                it != BETSYS_ID_BET_TOO_LOW
            } ?: true

    companion object {
        /**
         * Read only by equals, against the first message's betSysId.
         */
        private const val BETSYS_ID_BET_TOO_LOW = 212
        const val BETSYS_MESSAGE_INACTIVE_LEG = 73
        const val BETSYS_MESSAGE_NO_MONEY = 116
        const val BETSYS_ID_365 = 365

        /**
         * Not sorted (62 comes last), so a binary search would miss values and a linear contains
         * is needed for membership.
         */
        val BETSYS_MESSAGES_FOR_OFFER = intArrayOf(
            199,
            207,
            208,
            210,
            241,
            246,
            250,
            251,
            252,
            301,
            304,
            305,
            306,
            307,
            308,
            310,
            316,
            320,
            321,
            324,
            326,
            327,
            328,
            329,
            330,
            332,
            334,
            336,
            339,
            340,
            343,
            344,
            345,
            346,
            347,
            348,
            349,
            350,
            352,
            353,
            354,
            355,
            356,
            357,
            358,
            359,
            360,
            361,
            362,
            BETSYS_ID_365,
            501,
            600,
            602,
            62,
        )

        /**
         * Shares 344 and 365 with BETSYS_MESSAGES_FOR_OFFER, so one code can fall in both sets.
         */
        val BETSYS_MESSAGES_LIMITS = intArrayOf(
            344,
            370,
            371,
            372,
            373,
            BETSYS_ID_365,
        )
    }
}
