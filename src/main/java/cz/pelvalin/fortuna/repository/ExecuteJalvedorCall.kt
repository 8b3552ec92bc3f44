/*
 * Runs the given suspending call and returns its Response untouched, so any exception from it
 * propagates.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import retrofit2.Response

internal suspend fun CombinedJalvedorRepository.executeJalvedorCall(
    call: suspend () -> Response<Jalvedor>
): Response<Jalvedor> {
    return call()
}
