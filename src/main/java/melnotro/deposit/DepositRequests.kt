package melnotro.deposit

/**
 * Deposit of a retail credit slip by its barcode.
 */
data class DepositBarcodeRequest(
    val barcode: String,
    val channel: String,
)

/**
 * Deposit of a retail credit slip by its PIN and control date.
 */
data class DepositPinRequest(
    val pin: String,
    val date: String,
    val channel: String,
)
