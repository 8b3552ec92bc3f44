/*
 * Exposes melnotro.state.LegHeaderState to this package under the same name.
 */
package melnotro.betslipstate

typealias LegHeaderState = melnotro.state.LegHeaderState
