package melnotro.favorites

import cz.pelvalin.fortuna.persistence.PersistentData

/**
 * Adds a live match to the favourites, or removes it when it is one already.
 */
class NotificationsUseCase(private val persistentData: PersistentData) {
    /** Returns whether the match is a favourite afterwards. */
    suspend fun toggleFavorite(eventId: Any): Boolean {
        val id = eventId.toString()
        val favorites = persistentData.getFavoriteLive().orEmpty().toMutableSet()
        val isFavorite = if (favorites.remove(id)) false else favorites.add(id)
        persistentData.setFavoriteLive(favorites)
        return isFavorite
    }
}
