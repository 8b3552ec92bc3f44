package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import melnotro.m00.b0
import melnotro.result.Outcome
import retrofit2.Response

/**
 * The message and result code go straight into Outcome.error, possibly null.
 */
suspend fun CombinedJalvedorRepository.executeJalvedorErrorMapper(
    resultCode: Int?,
    errorBody: b0,
    errorMessage: String?
): Outcome<Response<Jalvedor>> {
    return Outcome.error(errorMessage, resultCode)
}
