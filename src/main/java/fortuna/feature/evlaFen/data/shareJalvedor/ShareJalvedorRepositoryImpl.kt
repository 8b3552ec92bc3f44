/*
 * Calls EvlaFenApi for a jalvedor and turns each result or failure into an Outcome. Both methods
 * use the same catch order: cancellation is rethrown; missing internet, API and HTTP exceptions
 * each become an error; anything else is logged and becomes a generic error.
 */
package fortuna.feature.evlaFen.data.shareJalvedor

import android.util.Log
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import fortuna.feature.evlaFen.data.EvlaFenApi
import app.brand.BrandRepository
import melnotro.result.Outcome
import melnotro.sharebetslip.ShareJalvedorRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps no state beyond the injected api and brand repository, so each call stands alone.
 */
class ShareJalvedorRepositoryImpl(
    private val api: EvlaFenApi,
    private val brandRepository: BrandRepository,
) : ShareJalvedorRepository {

    /**
     * Throws only on cancellation. Every other failure becomes an Outcome.error, so callers only need to branch on the
     * result.
     */
    override suspend fun getJalvedorInspirationPoints(jalvedorNumber: String): Outcome<Int> =
        try {
            // The brand name is loaded on each call and sent with the jalvedor number.
            val response = api.getJalvedorInspirationPoints(
                jalvedorNumber,
                brandRepository.load().name,
            )

            Outcome.success(response)
        } catch (e: CancellationException) {
            // Without this rethrow, the final Throwable branch would swallow coroutine
            // cancellation and turn it into an error result.
            throw e
        } catch (e: NoInternetException) {
            // No status code is passed because no HTTP response was received.
            Outcome.error("No internet connection", null)
        } catch (e: ApiException) {
            // The response may be null, giving a null message while the code is still kept.
            Outcome.error(e.response?.message(), e.code)
        } catch (e: HttpException) {
            Outcome.error(e.response()?.message(), e.code())
        } catch (e: Throwable) {
            // Only this fallback branch logs before returning.
            Log.e("APICALL", "$e")
            Outcome.error()
        }

    /**
     * Sends no brand name and ignores the API's return value, yielding Unit on success.
     */
    override suspend fun setSharedJalvedor(jalvedorId: String, shared: Boolean): Outcome<Unit> {
        return try {
            api.setSharedJalvedor(
                jalvedorId,
                shared,
            )

            Outcome.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NoInternetException) {
            Outcome.error("No internet connection", null)
        } catch (e: ApiException) {
            Outcome.error(e.response?.message(), e.code)
        } catch (e: HttpException) {
            Outcome.error(e.response()?.message(), e.code())
        } catch (e: Throwable) {
            Log.e("APICALL", "$e")
            Outcome.error()
        }
    }
}
