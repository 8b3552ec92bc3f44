/*
 * Maps any throwable, even null, to Outcome.genericError, ignoring its details.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import retrofit2.Response

suspend fun CombinedJalvedorRepository.deleteJalvedorErrorHandler(throwable: Throwable?): Outcome<Response<Unit>> = Outcome.genericError()
