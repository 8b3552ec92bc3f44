/*
 * Wraps errorMessage and resultCode in Outcome.error as received, even when null; the errorBody is
 * never read.
 */
package cz.pelvalin.fortuna.repository

import okhttp3.ResponseBody
import melnotro.result.Outcome
import retrofit2.Response

suspend fun CombinedJalvedorRepository.deleteJalvedorErrorMapper(
    resultCode: Int?,
    errorBody: ResponseBody,
    errorMessage: String?
): Outcome<Response<Unit>> {
    return Outcome.error(errorMessage, resultCode)
}
