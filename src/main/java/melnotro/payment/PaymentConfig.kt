package melnotro.payment

/** The payment settings the payment kind is chosen by. */
class PaymentConfig
