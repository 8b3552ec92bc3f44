/*
 * Maps any throwable, even null, to Outcome.genericError, ignoring its details.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import melnotro.result.Outcome

suspend fun CombinedJalvedorRepository.getJalvedorErrorHandler(throwable: Throwable?): Outcome<Jalvedor> = Outcome.genericError()
