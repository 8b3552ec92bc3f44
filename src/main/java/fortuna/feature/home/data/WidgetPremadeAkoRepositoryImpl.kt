/*
 * Fetches the premade widget data from the API and publishes the result as a HomeState on a shared
 * flow. loadData turns the call into an Outcome, maps each known exception type to an error
 * message and code, then emits Success with the list or Error. observe returns that same flow. It
 * replays the latest state to new collectors, and it emits nothing until loadData has run.
 */
package fortuna.feature.home.data

import android.util.Log

import fortuna.core.generated.api.SportsbookmobileApi
import fortuna.core.generated.api.model.WidgetPremadeAkoDto
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException

import melnotro.homewidgets.HomeDataSource
import melnotro.result.Outcome

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import retrofit2.HttpException

class WidgetPremadeAkoRepositoryImpl (
    private val api: SportsbookmobileApi
) : HomeDataSource {

    /**
     * Replay of one lets a collector that subscribes after loadData still receive the last state.
     */
    private val updates = MutableSharedFlow<HomeState>(replay = 1)

    override suspend fun loadData() {

        val eventsResult: Outcome<List<WidgetPremadeAkoDto>> =
            try {
                Outcome.success<List<WidgetPremadeAkoDto>>(api.widgetPremadeAko())
            } catch (t: Throwable) {
                // ApiException and HttpException keep their HTTP status code; the other cases pass
                // a null code.
                when (t) {
                    is NoInternetException -> Outcome.error<List<WidgetPremadeAkoDto>>("No internet connection", null)
                    is ApiException -> Outcome.error<List<WidgetPremadeAkoDto>>(
                        t.response?.message(),
                        t.code
                    )

                    is HttpException -> Outcome.error<List<WidgetPremadeAkoDto>>(
                        t.response()?.message(),
                        t.code()
                    )

                    else -> {
                        // Only exception types not matched above are logged.
                        Log.e("APICALL", t.toString())
                        Outcome.error<List<WidgetPremadeAkoDto>>(t.message, null)
                    }
                }
            }

        if (eventsResult is Outcome.Content) {
            val combinations = eventsResult.value

            updates.emit(HomeState.Success(combinations))
        }

        if (eventsResult is Outcome.Failure) {
            val e = eventsResult.errorMessage
            updates.emit(HomeState.Error)
        }
    }
    override fun observe(): Flow<HomeState> = updates


}
