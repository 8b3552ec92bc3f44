/*
 * Supplies the user's consent flag by calling the ticket sharing API's consent lookup on the IO
 * dispatcher and returning its Outcome unchanged.
 */
package cz.pelvalin.fortuna.usecases

import app.fentalio.AsyncBooleanProvider
import melnotro.result.Outcome
import melnotro.sharing.TicketSharingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserConsentUseCaseImpl(private val consentRepository: TicketSharingApi) :
    AsyncBooleanProvider {
    override suspend fun fetchBoolean(): Outcome<Boolean> =
        withContext(Dispatchers.IO) { consentRepository.getUserConsent() }
}
