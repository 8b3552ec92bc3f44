package melnotro.favorites

import cz.pelvalin.fortuna.persistence.PersistentData

/**
 * Emits the favourite live match ids whenever they change.
 */
class ObserveFavoriteMatchIdsUseCase(private val persistentData: PersistentData) {
    fun observe() = persistentData.favoriteLiveFlow
}
