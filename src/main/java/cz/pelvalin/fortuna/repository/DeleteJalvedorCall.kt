/*
 * Asks jalvedorService to delete by id and returns its Response unchanged.
 */
package cz.pelvalin.fortuna.repository

import retrofit2.Response

internal suspend fun CombinedJalvedorRepository.deleteJalvedorCall(jalvedorId: String): Response<Unit> =
    jalvedorService.deleteJalvedor(jalvedorId)
