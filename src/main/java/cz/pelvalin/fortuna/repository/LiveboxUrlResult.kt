package cz.pelvalin.fortuna.repository

import melnotro.livebox.LiveboxResponse
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * The code may be null; it and errorMessage go into the error Outcome unchanged.
 */
internal fun liveboxUrlResult(
    code: Int?,
    body: b0,
    errorMessage: String,
): Outcome<LiveboxResponse> = Outcome.error(errorMessage, code)
