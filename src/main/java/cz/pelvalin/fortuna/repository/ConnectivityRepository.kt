/*
 * Tracks network and API health. setOnline feeds the connectivity LiveData, handleResponse sorts
 * each intercepted response into a LIVE or ERROR api state, and postVersionRequestEvent sets the
 * persisted updating flag and emits an event to flow collectors. apiStateLive drops repeated equal
 * states, so observers see only changes.
 */
package cz.pelvalin.fortuna.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import cz.pelvalin.fortuna.persistence.PersistentData
import melnotro.api.AliveService
import melnotro.livedata.setValueSafely
import melnotro.network2.ConnectivityInterceptor.ResponseResult
import melnotro.placeholder2.EmptyHolder
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ConnectivityRepository(private val persistent: PersistentData) : KoinComponent {
    private val _online = MutableLiveData<Boolean>()
    private val _apiState = MutableLiveData<ApiState>()
    private val _events = MutableSharedFlow<EmptyHolder>()

    /**
     * Read once at construction, so a later postVersionRequestEvent does not change this value.
     */
    val isInitiallyEnabled = persistent.isUpdating
    val eventFlow = _events.asSharedFlow()
    val connectivity: LiveData<Boolean> = _online
    val apiStateLive = _apiState.distinctUntilChanged()

    fun setOnline(value: Boolean) {
        _online.value = value
    }

    fun handleResponse(response: ResponseResult) {
        // Failure kinds go through the checks below, while Informational, Success, Redirect and
        // ClientError count as a live server; a result of another type leaves the state unchanged.
        if (response is ResponseResult.ConnectionFailure || response is ResponseResult.Unknown || response is ResponseResult.ServerError) {
            //Connection or server failure
            response.requestedUrl.let { url ->
                when {
                    //Is alive check call
                    url.endsWith("isalive/check") -> _apiState.setValueSafely(ApiState.ERROR)
                    //Otherwise verify that the API is alive
                    !url.contains("ticket/") || response.statusCode != 503 ->
                        try {
                            // Only an IOException from the alive check sets ERROR here; a ticket
                            // URL failing with status 503 skips the check.
                            get<AliveService>().isAlive()
                        } catch (e: IOException) {
                            _apiState.setValueSafely(ApiState.ERROR)
                        }
                }
            }
        } else if (response is ResponseResult.Informational ||
            response is ResponseResult.Success ||
            response is ResponseResult.Redirect ||
            response is ResponseResult.ClientError
        ) {
            //Server responded, set api status to live
            _apiState.setValueSafely(ApiState.LIVE)
        }
    }

    fun postVersionRequestEvent() {
        persistent.isUpdating = true
        // The flow has no replay or buffer, so emit waits for current collectors, and the event is
        // lost if none are collecting.
        CoroutineScope(Dispatchers.Main).launch {
            _events.emit(EmptyHolder())
        }
    }

    enum class ApiState { ERROR, LIVE }
}
