package melnotro.prematchbetslip

/** A betslip's number, as the arena's tickets carry it. */
data class JalvedorId(val value: String)
