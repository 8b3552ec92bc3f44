/*
 * Records the after-bet-dialog sharing origin in analytics, then shares the ticket by id through
 * the sharing API, all on the IO dispatcher.
 */
package cz.pelvalin.fortuna.usecases

import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.feature.evlaFen.domain.EvlaFenOrigin
import app.fentalio.ConsentChoiceSaver
import melnotro.result.Outcome
import melnotro.sharing.TicketSharingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareTicketUseCaseImpl(private val consentRepository: TicketSharingApi) : ConsentChoiceSaver {

    override suspend fun saveConsentChoice(jalvedorId: String): Outcome<Unit> {
        return withContext(Dispatchers.IO) {
            Analytics.trackEvlaFenOrigin(EvlaFenOrigin.AFTER_BET_DIALOG)
            // Its Outcome, as the lambda's last value, becomes the method's result.
            consentRepository.shareTicket(jalvedorId)
        }
    }
}
