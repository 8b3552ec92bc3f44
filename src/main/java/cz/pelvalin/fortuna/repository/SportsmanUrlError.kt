/*
 * Turns any throwable into an empty failed Outcome of SportsmanResponse.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.sportsman.SportsmanResponse

internal fun sportsmanUrlError(throwable: Throwable): Outcome<SportsmanResponse> = Outcome.error()
