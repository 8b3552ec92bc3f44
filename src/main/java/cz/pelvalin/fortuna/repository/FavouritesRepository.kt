/*
 * Holds the user's favourites as one LiveData state and derives two views from it: entries that
 * have an id and entries that do not. refresh sets a loading state, asks the service for the full
 * list and writes either success or error into entries. setFlag and clearFlag add or remove a
 * sport or a competition, suspend until the service answers, and then start a refresh whatever the
 * outcome. Loading, idle and error states pass unchanged to both derived views.
 */
package cz.pelvalin.fortuna.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.contracts.FlagPreferenceStore
import app.datetime.FavouriteItem
import melnotro.api.FavouritesService
import melnotro.call.MainThreadCallback
import melnotro.call.ResponseCallback
import okhttp3.ResponseBody
import retrofit2.Call
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FavouritesRepository(private val favouritesService: FavouritesService) : FlagPreferenceStore {

    val entries = MutableLiveData<State<List<FavouriteItem>>>(State.Idle)

    /**
     * Only Success is filtered; for example, items with ids 5 and null give [5] here and the
     * null-id item in sports, while Loading2, Idle and Error reach both views as they are.
     */
    val competitions: LiveData<State<List<FavouriteItem>>> = entries.map {
        if (it is State.Success) State.Success(it.data.filterNot { item -> item.hasNoId() }) else it
    }

    val sports: LiveData<State<List<FavouriteItem>>> = entries.map {
        if (it is State.Success) State.Success(it.data.filter { item -> item.hasNoId() }) else it
    }

    // Evaluated once, when the repository is created.
    private var idle = entries.value == State.Loading2

    private val addRemoveCompletedCallback = object : ResponseCallback<Any>() {
        override fun onData(data: Any?) {
            refresh()
        }

        override fun onError(
            code: Int,
            response: ResponseBody?,
            message: String
        ) {
            refresh()
        }

        override fun onException(
            call: Call<Any>?,
            t: Throwable
        ) {
            refresh()
        }
    }

    override suspend fun setFlag(
        name: String,
        isAdding: Boolean
    ) {
        // The coroutine resumes with Unit on data, error and exception alike, so callers are never
        // told about a failure; only one handler may run per call, because suspendCoroutine throws
        // on a second resume.
        suspendCoroutine { continuation ->
            val c = object : ResponseCallback<Any>() {
                override fun onData(data: Any?) {
                    refresh()
                    continuation.resume(Unit)
                }

                override fun onError(
                    code: Int,
                    response: ResponseBody?,
                    message: String
                ) {
                    refresh()
                    continuation.resume(Unit)
                }

                override fun onException(
                    call: Call<Any>?,
                    t: Throwable
                ) {
                    refresh()
                    continuation.resume(Unit)
                }
            }
            // isAdding true adds the named sport, and false removes it.
            when (isAdding) {
                true -> {
                    favouritesService.addSport(name, c)
                }
                false -> favouritesService.removeSport(name, c)
            }
        }
    }

    override suspend fun clearFlag(
        name: String,
        isAdding: Boolean
    ) {
        // Same flow as setFlag, but for competitions: isAdding true calls addCompetition, and
        // false calls removeCompetition.
        suspendCoroutine { continuation ->
            val c = object : ResponseCallback<Any>() {
                override fun onData(data: Any?) {
                    refresh()
                    continuation.resume(Unit)
                }

                override fun onError(
                    code: Int,
                    response: ResponseBody?,
                    message: String
                ) {
                    refresh()
                    continuation.resume(Unit)
                }

                override fun onException(
                    call: Call<Any>?,
                    t: Throwable
                ) {
                    refresh()
                    continuation.resume(Unit)
                }
            }
            when (isAdding) {
                true -> {
                    favouritesService.addCompetition(name, c)
                }
                false -> favouritesService.removeCompetition(name, c)
            }
        }
    }

    fun refresh() {
        // idle is fixed when the object is built, while entries still holds Idle, so it is false
        // and this guard does not skip the reload.
        if (idle) return
        // showLoading sets LiveData.value, which Android allows only on the main thread, so
        // refresh must be called from there.
        showLoading()
        favouritesService.getAll(object : MainThreadCallback<List<FavouriteItem>, List<FavouriteItem>>() {
            override fun onData(data: List<FavouriteItem>?) {
                // A null body leaves entries at Loading2, so observers keep seeing the loading
                // state.
                data?.let {
                    entries.value = State.Success(it)
                }
            }

            override fun onError(
                code: Int,
                response: ResponseBody?,
                message: String
            ) {
                entries.value = State.Error(message)
            }

            override fun onException(
                call: Call<List<FavouriteItem>>?,
                t: Throwable
            ) {
                // t.message may be null, and Error's nullable message accepts that.
                entries.value = State.Error(t.message)
            }

            override fun processResponse(response: List<FavouriteItem>): List<FavouriteItem> {
                return response
            }
        })
    }

    fun showLoading() {
        entries.value = State.Loading2
    }

    /**
     * An item with a null id is treated as a sport, and any other item as a competition.
     */
    private fun FavouriteItem.hasNoId() = id == null

    /**
     * Idle is the starting value of entries, and Loading2 is set by showLoading before each fetch.
     */
    sealed class State<out T> {

        object Loading2 : State<Nothing>()
        object Idle : State<Nothing>()
        data class Success<out T>(val data: T) : State<T>()
        data class Error(val message: String?) : State<Nothing>()
    }
}
