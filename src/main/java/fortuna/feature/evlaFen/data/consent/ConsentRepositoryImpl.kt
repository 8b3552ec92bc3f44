package fortuna.feature.evlaFen.data.consent

import android.util.Log
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.result.Outcome
import melnotro.sharing.TicketSharingApi
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call wraps its request in runCatching, so failures reach callers as error outcomes instead
 * of thrown exceptions. Cancellation is rethrown.
 */
class ConsentRepositoryImpl(
    private val evlaFenApi: EvlaFenApi
) : TicketSharingApi {
    override suspend fun getUserConsent(): Outcome<Boolean> {
        return runCatching {
            evlaFenApi.getConsent()
        }.fold(
            onSuccess = { Outcome.success(it) },
            onFailure = { it.outcome() }
        )
    }

    override suspend fun saveUserConsent(): Outcome<Unit> {
        return runCatching {
            evlaFenApi.saveConsent()
        }.fold(
            onSuccess = { Outcome.success(Unit) },
            onFailure = { it.outcome() }
        )
    }

    override suspend fun shareTicket(jalvedorId: String): Outcome<Unit> {
        return runCatching {
            // Always sends true; this repository never unshares a jalvedor.
            evlaFenApi.setSharedJalvedor(jalvedorId, true)
        }.fold(
            onSuccess = { Outcome.success(Unit) },
            onFailure = { it.outcome() }
        )
    }

    // Maps a failed API call to an error outcome; unknown failures are logged.
    private fun <T> Throwable.outcome(): Outcome<T> = when (this) {
        is CancellationException -> throw this
        is NoInternetException -> Outcome.error("No internet connection", null)
        is ApiException -> Outcome.error(response?.message(), code)
        is HttpException -> Outcome.error(response()?.message(), code())
        else -> {
            Log.e("APICALL", toString())
            // Failures other than the three known types produce an error with neither message nor
            // code, so only the log keeps their detail.
            Outcome.error()
        }
    }
}
