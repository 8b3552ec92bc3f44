package melnotro.mappers

import fortuna.core.jalvedor.model.jalvedor.JalvedorResult
import fortuna.core.jalvedor.model.jalvedor.JalvedorState
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode

// The mappings between the betslip service's values and the ticket values the history list shows,
// written from TicketFilterRepository (the list filter and its toPreview). Each is the reverse of
// TicketFilterRepository.toTicketMode or of the filter's own status mapping.

/** The betslip type the history filter asks for when the user picks a ticket mode. */
fun toJalvedorType(mode: TicketMode): JalvedorType = when (mode) {
    TicketMode.SOLO -> JalvedorType.SOLO
    TicketMode.AKO -> JalvedorType.AKO
    TicketMode.EXPERT -> JalvedorType.EXPERT
    TicketMode.COMBI -> JalvedorType.GROUP_COMBI
    TicketMode.SYSTEM -> JalvedorType.LEG_COMBI
    TicketMode.FALC -> JalvedorType.FALC
    TicketMode.BACK_PASSING -> JalvedorType.LUCKY_LOSER
    TicketMode.PROFI -> JalvedorType.PROFI
    else -> JalvedorType.NONE
}

/** The ticket kind of a betslip's product: prematch is the main kind, IVG the e-games. */
fun toTicketKind(product: Product?): TicketKind? = when (product) {
    Product.PREMATCH -> TicketKind.MAIN
    Product.LIVE -> TicketKind.LIVE
    Product.IVG, Product.NUMERIC -> TicketKind.EGAMES
    null -> null
}

/** The status shown for a betslip: a settled result wins over the state it is in. */
fun toTicketStatus(result: JalvedorResult?, state: JalvedorState?): TicketStatus = when (result) {
    JalvedorResult.WINNING, JalvedorResult.ALT_WINNING -> TicketStatus.WINNING
    JalvedorResult.LOSING -> TicketStatus.NON_WINNING
    JalvedorResult.CANCELED, JalvedorResult.VOIDED -> TicketStatus.CANCELED
    else -> when (state) {
        JalvedorState.ACCEPTED, JalvedorState.PENDING, JalvedorState.PARTIALLY_SETTLED -> TicketStatus.ACCEPTED
        JalvedorState.CASHED_OUT -> TicketStatus.EARLY_CASHOUT
        JalvedorState.CANCELLED -> TicketStatus.CANCELED
        JalvedorState.LOCKED -> TicketStatus.LOCKED
        JalvedorState.STORED -> TicketStatus.SAVED
        JalvedorState.REVERSIBLE -> TicketStatus.REVERSIBLE
        JalvedorState.REJECTED -> TicketStatus.REJECTED
        JalvedorState.INTERRUPTED -> TicketStatus.INTERRUPTED
        else -> TicketStatus.UNRESOLVED
    }
}
