/*
 * Keeps the chosen API endpoint and the chat bot id taken from it, and publishes whether an
 * endpoint is set. At construction it collects the repository's endpoint state for the life of
 * viewModelScope and republishes each state as a Boolean through a replaying shared flow wrapped
 * as LiveData. setEndpoint saves the endpoint settings on the IO dispatcher and then clears the
 * cache.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.di.clearCache
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.log.FortunaLogger
import app.content.ApiEndpoint
import app.content.EndpointState
import app.fentalio.EndpointSaver
import app.fentalio.RepositoryConfigObserver
import app.fentalio.RestApiUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EndpointViewModel (
    private val persistentData: PersistentData,
    private val getRestApiUrl: RestApiUrlBuilder,
    private val observeCurrentEndpoint: RepositoryConfigObserver,
    private val storeCurrentEndpoint: EndpointSaver) : ViewModel() {

    // Bot id is picked by the country of the build
    private fun getStageBotId(): String {
        // Every branch compares fixed literals, so the result is settled here: with "ro", the
        // three equality checks and the "czplay" and "casaplay" checks are false, and only
        // "roplay" contains "ro". The sixth literal is returned, and the empty string would be
        // reached only if every branch failed.
        return when {
            "ro" == "PL".lowercase() -> "x1666941626403"
            "ro" == "SK".lowercase() -> "x1655700423720"
            "ro" == "HR".lowercase() -> "x1666941834453"
            "czplay".contains("ro") -> "x1666941391570"
            "casaplay".contains("ro") -> "x1666942001366"
            "roplay".contains("ro") -> "x1666942235105"
            else -> ""
        }
    }

    private fun getProdBotId(): String {
        // Same branch layout as getStageBotId with its own literals, and it likewise resolves to
        // the "roplay" branch.
        return when {
            "ro" == "PL".lowercase() -> "x1666941625390"
            "ro" == "SK".lowercase() -> "x1655700426047"
            "ro" == "HR".lowercase() -> "x1666941833996"
            "czplay".contains("ro") -> "x1666941391059"
            "casaplay".contains("ro") -> "x1666942000934"
            "roplay".contains("ro") -> "x1666942234626"
            else -> ""
        }
    }


    /**
     * Fills ymChatId from its own literal table instead of calling getProdBotId, and resolves to
     * the "roplay" entry the same way.
     */
    fun setBotIdForProd() = viewModelScope.launch {
        persistentData.ymChatId = when {
            "ro" == "PL".lowercase() -> "x1666941627606"
            "ro" == "SK".lowercase() -> "x1654670886096"
            "ro" == "HR".lowercase() -> "x1666941835396"
            "czplay".contains("ro") -> "x1666941392278"
            "casaplay".contains("ro") -> "x1666942002296"
            "roplay".contains("ro") -> "x1666942236343"
            else -> ""
        }
    }

    /**
     * replay = 1 gives a newly active LiveData observer the latest state at once, and DROP_OLDEST
     * keeps emit from suspending by replacing a value that has not yet been taken.
     */
    private val endpointChannel = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Renames the getter so that it does not clash on the JVM with the explicit
     * getEndpointLiveData function.
     */
    @get:JvmName("endpointLiveDataValue") val endpointLiveData =  endpointChannel.asLiveData()

    init {
        viewModelScope.launch() {
            observeCurrentEndpoint.observeConfig().collect(EndpointStateCollector(this@EndpointViewModel))
        }
    }

    fun getEndpointLiveData() = endpointLiveData

    fun setEndpoint(endpoint: ApiEndpoint, apiVersion: String, skipTutorial: Boolean, isNewDesign: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // setBotId starts its own coroutine and is not awaited, so its write is not ordered
            // against the saves below.
            setBotId(endpoint.url)
            storeCurrentEndpoint.saveEndpoint(endpoint)
            persistentData.newDesign = isNewDesign
            persistentData.apiVersion = apiVersion
            if (skipTutorial) {
                if (isNewDesign) {
                    persistentData.setBooleanFlag("newWelcomeTutorial")
                } else {
                    persistentData.setBooleanFlag("welcomeV3Tutorial")
                }
            }
            clearCache()
        }
    }

    fun setBotId(endpoint: String) = viewModelScope.launch {
        val botId = when {
            // A URL with "stage" anywhere in it picks the stage table; every other URL, including
            // an empty one, picks the prod table.
            endpoint.contains("stage") -> {
                getStageBotId()
            }
            else -> {
                getProdBotId()
            }

        }
        persistentData.ymChatId = botId
        FortunaLogger.d("YmChat botId set to $botId")
    }

    /**
     * Publishes true only for EndpointSet, so any other state publishes false.
     */
    private class EndpointStateCollector(private val viewModel: EndpointViewModel) : FlowCollector<EndpointState> {
        override suspend fun emit(value: EndpointState) {
            viewModel.endpointChannel.emit(value is EndpointState.EndpointSet)
        }
    }

    companion object
}
