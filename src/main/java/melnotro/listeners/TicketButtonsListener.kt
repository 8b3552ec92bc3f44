package melnotro.listeners

import melnotro.callbacks.ActionCallbacks

/**
 * The buttons of the ticket screen and its result panels. Written from its implementer in
 * TicketFragment (createButtonsListener). Its buttons are those of ActionCallbacks, which the footer and
 * the result panels call.
 */
interface TicketButtonsListener : ActionCallbacks
