/*
 * Passes a system selection toggle for the given jalvedor to jalvedorService.selectSystem and
 * returns the raw Retrofit response.
 */
package cz.pelvalin.fortuna.repository

import app.jalvedor.data.Jalvedor2
import retrofit2.Response

private suspend fun CombinedJalvedorRepository.selectGroupRequest(
    jalvedorId: String, isChecked: Boolean, systemIndex: Int
): Response<Jalvedor2> = jalvedorService.selectSystem(jalvedorId, isChecked, systemIndex)
