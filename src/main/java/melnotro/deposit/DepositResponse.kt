package melnotro.deposit

import eu.tormetor.lib.ssbt.creditslip.deposit.model.MessageType

/**
 * The server's answer to a credit-slip deposit: whether it went through and, when not, why.
 */
data class DepositResponse(
    val success: Boolean? = null,
    val message: MessageType? = null,
)

/** The service's name for the same answer. */
typealias DepositResult = DepositResponse
