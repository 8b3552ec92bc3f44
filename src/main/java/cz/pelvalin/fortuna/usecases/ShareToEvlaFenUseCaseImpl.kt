/*
 * Logs the after-bet-dialog sharing origin, then shares the ticket with the given id, both on the
 * IO dispatcher.
 */
package cz.pelvalin.fortuna.usecases

import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import app.jalvedor.settings.StringAction
import melnotro.sharing.TicketSharingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareToEvlaFenUseCaseImpl(
    private val consentRepository: TicketSharingApi,
): StringAction {
    override suspend fun execute(jalvedorId: String) {
        withContext(Dispatchers.IO) {
            Analytics.trackEvlaFenOrigin(EvlaFenOrigin.AFTER_BET_DIALOG)
            // Whatever shareTicket returns is dropped, so the caller gets no result.
            consentRepository.shareTicket(jalvedorId)
        }
    }
}
