/*
 * Builds Outcome.error from errorMessage and resultCode, passing either through even when null;
 * errorBody goes unread.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import okhttp3.ResponseBody
import melnotro.result.Outcome

suspend fun CombinedJalvedorRepository.createJalvedorErrorMapper(
    resultCode: Int?,
    errorBody: ResponseBody,
    errorMessage: String?
): Outcome<Jalvedor> = Outcome.error(errorMessage, resultCode)
