/*
 * Sends a sportcast leg request that adds a built bet uid to a jalvedor, always with the prematch
 * product.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.jalvedor.model.jalvedor.Product
import app.jalvedor.data.Jalvedor2
import retrofit2.Response

internal suspend fun CombinedJalvedorRepository.addBuiltLegRequest(
    jalvedorId: String,
    jalvedorUid: String,
): Response<Jalvedor2> =
    getJalvedorService(this).addLegSportcast(jalvedorId, jalvedorUid, Product.PREMATCH)
