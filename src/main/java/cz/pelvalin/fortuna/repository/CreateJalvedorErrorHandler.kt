/*
 * Maps any throwable, even null, to Outcome.genericError without looking at it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import melnotro.result.Outcome

suspend fun CombinedJalvedorRepository.createJalvedorErrorHandler(throwable: Throwable?): Outcome<Jalvedor> = Outcome.genericError()
