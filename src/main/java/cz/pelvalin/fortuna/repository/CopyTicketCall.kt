package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import retrofit2.Response

/**
 * Sends the whole jalvedor to copyTicket and returns the response as received.
 */
internal suspend fun CombinedJalvedorRepository.copyTicketCall(jalvedorData: Jalvedor): Response<Jalvedor> {
    return jalvedorService.copyTicket(jalvedorData)
}
