package cz.pelvalin.fortuna.repository

import melnotro.eventstream.EventInfo
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * The code may be null; it and errorMessage go into the error Outcome unchanged.
 */
internal fun performUrlResult(
    code: Int?,
    body: b0,
    errorMessage: String,
): Outcome<EventInfo> = Outcome.error(errorMessage, code)
