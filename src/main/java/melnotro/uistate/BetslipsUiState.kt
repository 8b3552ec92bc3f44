/*
 * Lets this package use melnotro.betslips.BetslipsUiState by its simple name.
 */
package melnotro.uistate

typealias BetslipsUiState = melnotro.betslips.BetslipsUiState
