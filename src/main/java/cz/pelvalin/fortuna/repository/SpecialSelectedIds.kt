/*
 * Turns each emitted ticket into its items' non-null selected IDs, or an empty list when data is
 * absent.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.ticket.data.TicketItem
import app.ticket3.TicketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<TicketData?>.selectedIds() = map { it?.ticket?.items?.mapNotNull(TicketItem::selectedId) ?: emptyList() }
