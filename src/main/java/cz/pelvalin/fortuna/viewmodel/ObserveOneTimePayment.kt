/*
 * Re-evaluates the one-time-payment flag whenever the feature flags change, cancelling an
 * unfinished update when newer flags arrive.
 */
package cz.pelvalin.fortuna.viewmodel

import app.config.FeatureFlagsProvider
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeOneTimePayment(
    viewModel: TicketViewModel,
    remoteConfigRepository: FeatureFlagsProvider,
) {
    remoteConfigRepository.data.collectLatest { featureFlags ->
        updateOneTimePayment(viewModel, featureFlags)
    }
}
