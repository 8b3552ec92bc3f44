package cz.pelvalin.fortuna.repository

import melnotro.m00.b0
import melnotro.result.Outcome
import retrofit2.Response

/**
 * The server message and code pass through unchanged, nulls included.
 */
suspend fun CombinedJalvedorRepository.deleteJalvedorErrorMapper(
    resultCode: Int?,
    errorBody: b0,
    errorMessage: String?
): Outcome<Response<Unit>> {
    return Outcome.error(errorMessage, resultCode)
}
