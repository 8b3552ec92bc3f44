package cz.pelvalin.fortuna.repository

import fortuna.core.log.FortunaLogger
import app.datetime.SportsData
import retrofit2.Response

class DeferredSports(
    private val repository: PrematchSportsRepositoryImpl
) {
    // Any failure is logged and reported as a null response.
    suspend operator fun invoke(): Response<SportsData>? = try {
        // Only thrown errors become null; an unsuccessful HTTP status still comes back as a
        // Response.
        repository.getPrematchService().getSportsResponse()
    } catch (e: Throwable) {
        FortunaLogger.error(e)
        null
    }
}
