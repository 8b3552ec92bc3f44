/*
 * Sends QrTicketData to copyTicket and returns the response as received, with no status check.
 */
package cz.pelvalin.fortuna.repository

import melnotro.jalvedor.Jalvedor
import app.jalvedor.data.QrTicketData
import retrofit2.Response

internal suspend fun CombinedJalvedorRepository.copyTicketTemplateCall(jalvedorTemplateData: QrTicketData): Response<Jalvedor> {
    return jalvedorService.copyTicket(jalvedorTemplateData)
}
