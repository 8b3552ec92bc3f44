/*
 * Builds Outcome.error from errorMessage and resultCode, either of which may be null; errorBody is
 * accepted but not read.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import okhttp3.ResponseBody
import melnotro.result.Outcome
import retrofit2.Response

suspend fun CombinedJalvedorRepository.executeJalvedorErrorMapper(
    resultCode: Int?,
    errorBody: ResponseBody,
    errorMessage: String?
): Outcome<Response<Jalvedor>> {
    return Outcome.error(errorMessage, resultCode)
}
