/*
 * Routes a client overview response into UserRepository as a verification result when
 * replaceExisting is set, and otherwise as a refresh result flagged false.
 */
package cz.pelvalin.fortuna.services.rest.callback

import cz.pelvalin.fortuna.repository.UserRepository
import melnotro.client.ClientOverview
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClientOverviewCallback(
    requestId: Int,
    val replaceExisting: Boolean
) : ClientResponseCallback(requestId), KoinComponent {
    private val userRepository by inject<UserRepository>()

    override fun onSuccess(overview: ClientOverview?) {
        if (replaceExisting) {
            userRepository.setVerificationResult(overview)
        } else {
            // Null overviews are dropped here, including failed HTTP statuses, which arrive as
            // null; only onError records a null refresh.
            overview?.let {
                userRepository.setRefreshResult(overview, false)
            }
        }
    }

    override fun onError() {
        userRepository.setRefreshResult(null, false)
    }
}
