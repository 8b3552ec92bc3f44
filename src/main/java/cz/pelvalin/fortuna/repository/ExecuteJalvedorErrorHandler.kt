/*
 * Maps any throwable, even null, to Outcome.genericError for a Response-wrapped Jalvedor result.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import melnotro.result.Outcome
import retrofit2.Response

suspend fun CombinedJalvedorRepository.executeJalvedorErrorHandler(throwable: Throwable?): Outcome<Response<Jalvedor>> = Outcome.genericError()
