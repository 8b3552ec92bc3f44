package melnotro.favorites

import cz.pelvalin.fortuna.persistence.PersistentData

/**
 * The ids of the user's favourite live matches, as stored in the live favourites.
 */
class LoadFavoriteMatchUseCase(private val persistentData: PersistentData) {
    operator fun invoke(): List<String>? = persistentData.getFavoriteLive()?.toList()
}
