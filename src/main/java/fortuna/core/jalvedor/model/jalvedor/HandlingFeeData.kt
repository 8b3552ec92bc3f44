/*
 * Optional handling fee amount, rate and fee type, each defaulting to null when not supplied.
 */
package fortuna.core.jalvedor.model.jalvedor

data class HandlingFeeData(
    val amount: Double? = null,
    val feeRate: Double? = null,
    val feeType: FeeType? = null,
) {
    enum class FeeType {
        PAYMENT_BASED_MINUS,
        PAYMENT_BASED_PART,
        STAKE_BASED_PLUS,
        NONE,
    }
}
