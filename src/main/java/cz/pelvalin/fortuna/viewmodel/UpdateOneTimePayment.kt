/*
 * Emits whether one-time payment is enabled for the repository's ticket kind under the given
 * feature flags.
 */
package cz.pelvalin.fortuna.viewmodel

import app.config.FeatureFlags

internal suspend fun updateOneTimePayment(viewModel: TicketViewModel, featureFlags: FeatureFlags) {
    viewModel.mutableOneTimePaymentEnabled.emit(
        featureFlags.isOneTimePaymentEnabled.isEnabledForTicketKind(
            viewModel.jalvedorRepository.ticketKind,
        ),
    )
}
