/*
 * Forwards each (Int, Int, String) call unchanged to the fragment's onChangeBetGroup.
 */
package cz.pelvalin.fortuna.fragments.ticket

internal class BetGroupChangeHandler(private val receiver: TicketFragment)
        : (Int, Int, String) -> Unit by receiver::onChangeBetGroup
