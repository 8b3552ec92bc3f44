package melnotro.betslipstate

import fortuna.core.ticket.data.PaymentKind

/** A missing amount counts as zero. */
fun Double?.orZero(): Double = this ?: 0.0

/** The payment kind a jalvedor's payment type names; an unknown name is UNSUPPORTED. */
fun toPaymentKind(value: String): PaymentKind =
    PaymentKind.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: PaymentKind.UNSUPPORTED
