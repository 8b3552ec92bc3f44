/*
 * Carries the outcome of a ticket operation: the ticket, its messages, operation state, phase and
 * identifiers. Gson maps the annotated fields by their JSON names. The companion factories build
 * finished results with a Ticket made only from the given kind, plus the quickBet flag.
 */
package melnotro.ticket

import com.google.gson.annotations.SerializedName
import fortuna.core.ticket.data.OperationState
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketOperationPhase
import fortuna.core.ticket.data.TicketOperationType

data class TicketOperationResult(
    @SerializedName("ticket")
    val ticket: Ticket? = null,
    @SerializedName("messages")
    val messages: List<TicketMessage>? = null,
    @SerializedName("operation")
    val operation: OperationState? = null,
    @SerializedName("phase")
    val phase: TicketOperationPhase? = null,
    @SerializedName("ticketId")
    val ticketId: String? = null,
    @SerializedName("transactId")
    val transactId: String? = null,
    @SerializedName("shortCode")
    val shortCode: String? = null,
    val operationType: TicketOperationType? = null,
    val kind: TicketKind? = null,
    val quickBet: Boolean = false
) {

    /**
     * This is true only when phase is EXPIRED, so a null phase gives false.
     */
    val autoCancelled: Boolean
        get() = phase == TicketOperationPhase.EXPIRED

    /**
     *
     * @return true if ticket exist and not quick add, else false
     */
    fun hasNormalTicket(): Boolean {
        // quickBet hides any ticket, so a present ticket with quickBet true still gives false.
        return ticket != null && !quickBet
    }

    companion object {

        fun errorResult(kind: TicketKind, quickBet: Boolean): TicketOperationResult {
            // phase, operationType and messages stay null here.
            return TicketOperationResult(
                operation = OperationState.FINISHED,
                ticket = Ticket(kind = kind),
                kind = kind,
                quickBet = quickBet
            )
        }

        fun prepareClearResult(kind: TicketKind, quickBet: Boolean): TicketOperationResult {
            // Unlike errorResult, this sets phase to VALID and operationType to CLEAR.
            return TicketOperationResult(
                operation = OperationState.FINISHED,
                phase = TicketOperationPhase.VALID,
                operationType = TicketOperationType.CLEAR,
                ticket = Ticket(kind = kind),
                kind = kind,
                quickBet = quickBet
            )
        }
    }
}
