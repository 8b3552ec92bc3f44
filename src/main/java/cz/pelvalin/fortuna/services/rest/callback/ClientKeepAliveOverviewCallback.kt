/*
 * Reports a keep-alive client overview request to the injected UserRepository as a refresh result
 * with the flag set to true, passing null when the request fails.
 */
package cz.pelvalin.fortuna.services.rest.callback

import cz.pelvalin.fortuna.repository.UserRepository
import melnotro.client.ClientOverview
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClientKeepAliveOverviewCallback(
    requestId: Int
) : ClientResponseCallback(requestId), KoinComponent {
    private val userRepository by inject<UserRepository>()

    override fun onError() {
        userRepository.setRefreshResult(null, true)
    }

    override fun onSuccess(overview: ClientOverview?) {
        userRepository.setRefreshResult(overview, true)
    }
}
