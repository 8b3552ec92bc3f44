/*
 * Sends a bestslip stake for one jalvedor and returns the raw Retrofit Response unchanged.
 */
package cz.pelvalin.fortuna.repository

import app.jalvedor.data.Jalvedor2
import retrofit2.Response

private suspend fun CombinedJalvedorRepository.setBestslipStakeRequest(
    jalvedorId: String,
    value: Double,
): Response<Jalvedor2> = jalvedorService.setBestslipStake(jalvedorId, value)
