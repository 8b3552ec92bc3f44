/*
 * Names a group of ticket items with a rate, and null items give null entries and size zero.
 */
package melnotro.ticket

import fortuna.core.ticket.data.TicketItem

data class GroupInfo(
    val name: String?,
    val rate: Double = 0.0,
    val items: List<TicketItem>? = null
) {
    operator fun get(i: Int) = items?.get(i)
    fun getSize() = items?.size ?: 0
}
