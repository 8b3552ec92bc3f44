/*
 * Passes a jalvedor type for one jalvedor to the service and returns its Retrofit Response
 * unconverted.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import app.jalvedor.data.Jalvedor2
import retrofit2.Response

private suspend fun CombinedJalvedorRepository.setJalvedorTypeRequest(
    jalvedorId: String,
    type: JalvedorType,
): Response<Jalvedor2> = jalvedorService.setJalvedorType(jalvedorId, type)
