/*
 * Exposes the repository's sports state, forwards a sport's favourite toggle to setFlag, and
 * passes refresh requests through to the repository. A toggle reaches the repository only when the
 * user repository reports a login; otherwise loginRequiredEvent is posted.
 */
package cz.pelvalin.fortuna.viewmodel.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datetime.FavouriteItem
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.repository.UserRepository
import kotlinx.coroutines.launch

class FavouriteSportsViewModel(
        private val repository: FavouritesRepository,
        private val userRepository: UserRepository) :
        ViewModel() {

    val favouriteSports: LiveData<FavouritesRepository.State<List<FavouriteItem>>> = repository.sports

    private val loginRequiredEvent = SingleLiveEvent<Unit>()
    val loginRequired: LiveData<Unit> = loginRequiredEvent

    fun updateSport(sportId: String, isFavourite: Boolean) {
        if (userRepository.isLogged())
            // The launched coroutine is cancelled if the view model is cleared first.
            viewModelScope.launch { repository.setFlag(sportId, isFavourite) }
        else
            loginRequiredEvent.postNull()
    }

    /**
     * Unlike updateSport, this does not check the login state.
     */
    fun refresh() {
        repository.refresh()
    }
}
