/*
 * Always returns a failed SportsmanResponse Outcome built from errorMessage and the nullable code.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import melnotro.sportsman.SportsmanResponse

internal fun sportsmanUrlResult(
    code: Int?,
    body: ResponseBody,
    errorMessage: String,
): Outcome<SportsmanResponse> = Outcome.error(errorMessage, code)
