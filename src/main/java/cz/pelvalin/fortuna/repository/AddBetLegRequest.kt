package cz.pelvalin.fortuna.repository

import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.odds.data.SupportableMarket
import app.jalvedor.data.Jalvedor2
import retrofit2.Response

internal suspend fun CombinedJalvedorRepository.addLegRequest(
    jalvedorId: String,
    oddId: Int,
    market: SupportableMarket?,
): Response<Jalvedor2> {
    // Falls back to prematch when the market or its event kind gives no product
    val product = market?.eventKind?.let(::getProduct) ?: Product.PREMATCH
    // The odd id is sent as its decimal string, e.g. 123 becomes "123".
    return getJalvedorService(this).addLeg(jalvedorId, oddId.toString(), product)
}
