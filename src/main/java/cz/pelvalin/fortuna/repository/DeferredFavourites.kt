package cz.pelvalin.fortuna.repository

import fortuna.core.log.FortunaLogger
import app.datetime.FavouriteItem
import retrofit2.Response

class DeferredFavourites(
    private val repository: PrematchSportsRepositoryImpl
) {
    // Any failure is logged and reported as a null response.
    suspend operator fun invoke(): Response<List<FavouriteItem>>? = try {
        // A non-null result can still carry an HTTP error status, so callers should check
        // isSuccessful.
        repository.getFavouritesService().getAllSuspend()
    } catch (e: Throwable) {
        FortunaLogger.error(e)
        null
    }
}
