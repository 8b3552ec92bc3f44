/*
 * Four states of a credit-slip deposit; only Error carries data, a message type that may be null.
 */
package melnotro.viewmodel

import eu.tormetor.lib.ssbt.creditslip.deposit.model.MessageType

/**
 * Where a credit-slip deposit stands.
 */
sealed class DepositState {
    object Idle : DepositState()
    object Loading : DepositState()
    object Success : DepositState()
    data class Error(val messageType: MessageType?) : DepositState()
}
