/*
 * Loads the FAQ groups for one group id from the API and wraps them in a successful Outcome. Each
 * kind of exception is mapped to an error Outcome carrying whatever message and code that
 * exception exposes.
 */
package fortuna.feature.evlaFen.data.faq

import android.util.Log
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.feature.evlaFen.data.EvlaFenApi
import app.faq.FaqGroup
import melnotro.faqrepository.FaqRepository
import melnotro.result.Outcome
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns every failure of the FAQ call into an Outcome error instead of throwing. Cancellation is rethrown.
 */
class FaqRepositoryImpl(private val api: EvlaFenApi) : FaqRepository {
    override suspend fun getFaq(groupId: String): Outcome<List<FaqGroup>> {
        return runCatching {
            Outcome.success(api.loadFaq(groupId))
        }.getOrElse {
            // runCatching also catches CancellationException, so it has to be rethrown here, or a
            // cancelled coroutine would be reported as a failed call.
            when (it) {
                is CancellationException -> throw it
                is NoInternetException -> Outcome.error("No internet connection", null)
                is ApiException -> with(it) {
                    Outcome.error(response?.message(), code)
                }

                is HttpException -> with(it) {
                    Outcome.error(response()?.message(), code())
                }

                else -> {
                    // Unrecognised failures are logged under the APICALL tag and returned as an
                    // error built without arguments.
                    Log.e("APICALL", it.toString())
                    Outcome.error()
                }
            }
        }
    }
}
