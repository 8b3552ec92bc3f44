package app.ticket.jalvedor

import melnotro.ticket.GroupInfo

/** The group's item count as the ticket models read it. */
val GroupInfo.size: Int get() = getSize()
