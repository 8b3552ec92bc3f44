package melnotro.betslipui

/** The jalvedor screen's navigation and dialog events. */
class JalvedorUiState
