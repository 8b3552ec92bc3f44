package melnotro.betslipmodel

/** The betslip's JalvedorResponse, held in the jalvedor view model's results. */
class JalvedorResponse
