/*
 * Sends ticketId to copyTicket, with a null id sent as an empty string, and returns the response
 * as received.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import retrofit2.Response

internal suspend fun CombinedJalvedorRepository.copyTicketById(ticketId: String?): Response<Jalvedor> {
    return jalvedorService.copyTicket(ticketId.orEmpty())
}
