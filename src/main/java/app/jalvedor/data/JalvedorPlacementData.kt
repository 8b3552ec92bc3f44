/*
 * Holds the placement details of a jalvedor, such as fee, payment, points, terminal and time;
 * every field is nullable and defaults to null, so any subset may be set.
 */
package app.jalvedor.data

import fortuna.core.jalvedor.model.jalvedor.HandlingFeeData
import fortuna.core.jalvedor.model.jalvedor.PaymentType
import org.joda.time.DateTime

data class JalvedorPlacementData(
    val handlingFee: HandlingFeeData? = null,
    val ipAddress: String? = null,
    val loyaltyPoints: Double? = null,
    val paid: Double? = null,
    val paymentType: PaymentType? = null,
    val pointsPaid: Double? = null,
    val terminal: Terminal? = null,
    val time: DateTime? = null
)
