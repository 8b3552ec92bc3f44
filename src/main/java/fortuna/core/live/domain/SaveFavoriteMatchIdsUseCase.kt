package fortuna.core.live.domain

import cz.pelvalin.fortuna.persistence.PersistentData
import melnotro.outcome.Balance
import cz.pelvalin.fortuna.repository.UserRepository
import kotlinx.coroutines.flow.first

class SaveFavoriteMatchIdsUseCase(
    private val userRepository: UserRepository,
    private val persistentData: PersistentData,
) {
    suspend operator fun invoke(matchIds: List<String>) {
        // Only the first emitted user state is checked; unless it is a user balance, the ids are
        // silently not saved.
        userRepository.observeUserState().first().let { result ->
            if ( result is Balance.UserBalance) {
                persistentData.setFavoriteLive(matchIds.toSet())
            }
        }
    }
}
