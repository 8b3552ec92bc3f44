package melnotro.jalvedor

/** The payment options the payment-kind request answers. */
class PaymentOptions
