@file:JvmName("TicketQualifierFunctions")

package melnotro.ticket

import fortuna.core.ticket.data.TicketKind
import org.koin.core.qualifier.Qualifier

/** Kotlin callers import these by name; the qualifiers themselves are built in TicketQualifiersKt. */
fun kind(kind: TicketKind): Qualifier = TicketQualifiersKt.kind(kind)

fun ticketQualifier(kind: TicketKind, liveMode: Boolean): Qualifier = TicketQualifiersKt.ticketQualifier(kind, liveMode)
