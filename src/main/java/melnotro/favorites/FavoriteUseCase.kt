package melnotro.favorites

import cz.pelvalin.fortuna.persistence.PersistentData

/**
 * Whether an item is among the live favourites.
 */
class FavoriteUseCase(private val persistentData: PersistentData) {
    fun isFavorite(id: String?): Boolean = id != null && persistentData.getFavoriteLive()?.contains(id) == true
}
