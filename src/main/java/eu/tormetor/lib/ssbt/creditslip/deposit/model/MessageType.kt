package eu.tormetor.lib.ssbt.creditslip.deposit.model

/**
 * Why a credit-slip deposit failed, as the server names it.
 */
enum class MessageType {
    UNKNOWN,
    FAILED,
    DAILY_LIMITS,
    INVALID_TICKET,
}
