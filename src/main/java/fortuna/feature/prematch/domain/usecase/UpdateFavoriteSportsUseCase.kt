/*
 * Saves a sport's favourite flag under its ID, and only after that write enables the refresh
 * toggle.
 */
package fortuna.feature.prematch.domain.usecase

import app.contracts.FlagPreferenceStore
import melnotro.usecase.ToggleUseCase

class UpdateFavoriteSportsUseCase(
    private val repository: FlagPreferenceStore,
    private val refreshPrematchSportsUseCase: ToggleUseCase,
) {
    suspend fun updateFavorite(sportId: String, isFavorite: Boolean) {
        repository.setFlag(sportId, isFavorite)
        refreshPrematchSportsUseCase.setEnabled(true)
    }
}
