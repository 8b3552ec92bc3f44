package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.result.Outcome
import melnotro.sportsman.SportsmanResponse

/**
 * The code may be null; it and errorMessage go into the error Outcome unchanged.
 */
internal fun sportsmanUrlResult(
    code: Int?,
    body: b0,
    errorMessage: String,
): Outcome<SportsmanResponse> = Outcome.error(errorMessage, code)
