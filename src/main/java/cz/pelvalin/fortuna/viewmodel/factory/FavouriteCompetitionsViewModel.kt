/*
 * Exposes the repository's competitions state and forwards a competition's favourite toggle to the
 * repository's clearFlag. The toggle is sent only when the user repository reports a login.
 * Otherwise it posts to loginRequiredEvent instead.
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

class FavouriteCompetitionsViewModel(
        private val repository: FavouritesRepository,
        private val userRepository: UserRepository) :
        ViewModel() {

    val favouriteCompetitions: LiveData<FavouritesRepository.State<List<FavouriteItem>>> = repository.competitions

    /**
     * Kept private and exposed only as read-only LiveData, so observers can watch the login prompt
     * but only this class can post it.
     */
    private val loginRequiredEvent = SingleLiveEvent<Unit>()
    val loginRequired: LiveData<Unit> = loginRequiredEvent

    fun updateCompetition(competitionId: String, isFavourite: Boolean) {
        if (userRepository.isLogged())
            viewModelScope.launch { repository.clearFlag(competitionId, isFavourite) }
        else
            loginRequiredEvent.postNull()
    }
}
