package cz.pelvalin.fortuna.repository

import melnotro.event.ImgResponse
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * The code may be null; it and errorMessage go into the error Outcome unchanged.
 */
internal fun imgUrlResult(
    code: Int?,
    body: b0,
    errorMessage: String,
): Outcome<ImgResponse> = Outcome.error(errorMessage, code)
