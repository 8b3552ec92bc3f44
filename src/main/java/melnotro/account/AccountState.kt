package melnotro.account

/** The account the payment kind is chosen for. */
class AccountState
