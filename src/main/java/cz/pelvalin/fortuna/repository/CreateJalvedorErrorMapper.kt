package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import melnotro.m00.b0
import melnotro.result.Outcome

/**
 * Passes the message and result code into the outcome; either may be null.
 */
suspend fun CombinedJalvedorRepository.createJalvedorErrorMapper(
    resultCode: Int?,
    errorBody: b0,
    errorMessage: String?
): Outcome<Jalvedor> = Outcome.error(errorMessage, resultCode)
